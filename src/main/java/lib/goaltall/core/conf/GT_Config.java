/*
 * Holds app-wide static configuration and session state for a multi-school client: a table of
 * per-school server addresses, preference key names, action name constants, and mutable caches for
 * the signed-in user, cart selections and campus lists. A school is chosen by matching part of its
 * full name with getSchoolName or getFilterName. Both store the row's short key under
 * GT_SCHOOL_KEY_NUMBER and clear the cached serConf. getSerConfig then rebuilds serConf lazily
 * from the row whose short key equals the stored one, after pointAtServer optionally rewrites its
 * addresses to the host given by the hwdelivery.server system property. The logo methods map the
 * same stored short key to drawable resources by ordered substring tests, and every member is
 * static, so all callers share one copy.
 */
package lib.goaltall.core.conf;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.BaseApplication;
import com.support.core.db.LibConfig;
import com.support.core.db.SharePreferenceTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lib.goaltall.core.R;
import lib.goaltall.core.common_moudle.entrty.oa.SmartBuildingBean;
import lib.goaltall.core.common_moudle.entrty.oa.SmartClassBean;
import lib.goaltall.core.common_moudle.entrty.oa.SmartDeptBean;
import lib.goaltall.core.common_moudle.entrty.oa.SmartGradeBean;
import lib.goaltall.core.common_moudle.entrty.oa.SmartMajorBean;
import lib.goaltall.core.common_moudle.entrty.welcome.WelDateTime;
import lib.goaltall.core.db.bean.BackgroundImg;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.SysStudent;
import lib.goaltall.core.db.bean.SysTeacher;
import lib.goaltall.core.db.bean.SysUser;

/**
 * Every member added here is static, so callers reach the configuration and shared state through
 * the class itself rather than an instance.
 */
public class GT_Config extends LibConfig{

    public static final String ACCESS_BUCKET_NAME = "example-bucket";
    /**
     * Given without a scheme; atServer handles such bare hosts because its pattern makes the
     * http(s) prefix optional.
     */
    public static final String ACCESS_ENDPOINT = "oss-cn-beijing.aliyuncs.com";
    public static final int APPROVAL_OPTION_SUCCESS = 999;

    // 每行：学校全称、学校简称（查找用的key）、学校基地址，其后为各服务地址
    public static String[][] compusNameArrs = new String[][]{
            {"Demo College A","cunjin","http://campus-a.example","http://campus-a.example/api/auth","http://campus-a.example/api/mall","http://campus-a.example/api/oa","http://campus-a.example/api/paygw","http://campus-a.example/api/finance","http://campus-a.example/zuul/api/file","http://campus-a.example:9004", "","http://campus-a.example/new/api/paymicro","http://campus-a.example/new/api/payapi","http://campus-a.example/new/api/hwbass","http://campus-a.example/new/api/teaching","http://campus-a.example/new/api/multisource","http://campus-a.example/new/api/survey","http://campus-a.example/new/api/educational","http://campus-a.example/new/api/ce"},
            {"Demo College B","waishi","http://campus-b.example","http://campus-b.example/api/auth","https://platform.example/api/mall","http://campus-b.example/api/oa","http://campus-b.example/api/paygw","http://campus-b.example/api/finance","http://campus-b.example/zuul/api/file","http://203.0.113.1:9701", "","http://campus-b.example/api/paymicro","http://campus-b.example/api/payapi","http://campus-b.example/api/hwbass","http://campus-b.example/api/teaching","http://campus-b.example/api/multisource","http://campus-b.example/api/survey","http://campus-b.example/api/educational","http://campus-b.example/api/ce"},
            {"Demo School C","zhanjiang","http://campus-a.example","http://campus-a.example/api/auth","http://campus-a.example/api/mall","http://campus-a.example/api/oa","http://campus-a.example/api/paygw","http://campus-a.example/api/finance","http://campus-a.example/zuul/api/file","http://campus-a.example:9004", "","http://campus-a.example/new/api/paymicro","http://campus-a.example/new/api/payapi","http://campus-a.example/new/api/hwbass","http://campus-a.example/new/api/teaching","http://campus-a.example/new/api/multisource","http://campus-a.example/new/api/survey","http://campus-a.example/new/api/educational","http://campus-a.example/new/api/ce"},
            {"Demo College D","yinxing","http://campus-c.example","http://campus-c.example/api/auth","https://platform.example/api/mall","http://campus-c.example/api/oa","http://campus-c.example/api/paygw","http://campus-c.example/api/finance","http://campus-c.example/zuul/api/file","http://campus-c.example:9701", "https://720yun.com/t/example?scene_id=0","http://campus-c.example/api/paymicro","http://campus-c.example/api/payapi","http://campus-c.example/api/hwbass","http://campus-c.example/api/teaching","http://campus-c.example/api/multisource","http://campus-c.example/api/survey","http://campus-c.example/api/educational"},
            {"Demo College E","qiche","http://203.0.113.2:9008","http://203.0.113.2:9008/api/auth","https://platform.example/api/mall","http://203.0.113.2:9008/api/oa","http://203.0.113.2:9008/api/paygw","http://203.0.113.2:9008/api/finance","http://203.0.113.2:9008/zuul/api/file","http://203.0.113.2:9701", "","http://203.0.113.2:9008/api/paymicro","http://203.0.113.2:9008/api/payapi","http://203.0.113.2:9008/api/hwbass","http://203.0.113.2:9008/api/teaching","http://203.0.113.2:9008/api/multisource","http://203.0.113.2:9008/api/survey","http://203.0.113.2:9008/api/educational"},

            {" Demo College F","jidian","https://campus-d.example","https://campus-d.example/api/auth","https://campus-d.example/api/mall","https://campus-d.example/api/oa","https://campus-d.example/api/paygw","https://campus-d.example/api/finance","https://campus-d.example/zuul/api/file","https://campus-d.example/upfile", "","https://campus-d.example/api/paymicro","https://campus-d.example/api/payapi","https://campus-d.example/api/hwbass","https://campus-d.example/api/teaching","https://campus-d.example/api/multisource","https://campus-d.example/api/survey","https://campus-d.example/api/educational","https://campus-d.example/api/ce","https://campus-d.example:19990","https://platform.example"},
            {"Demo Test G","jidianceshi","http://campus-e.example:9008","http://campus-e.example:9008/api/auth","http://campus-e.example:9008/api/mall","http://campus-e.example:9008/api/oa","http://campus-e.example:9008/api/paygw","http://campus-e.example:9008/api/finance","http://campus-e.example:9008/zuul/api/file","http://campus-e.example:9702", "","http://campus-e.example:9008/api/paymicro","http://campus-e.example:9008/api/payapi","http://campus-e.example:9008/api/hwbass","http://campus-e.example:9008/api/teaching","http://campus-e.example:9008/api/multisource","http://campus-e.example:9008/api/survey","http://campus-e.example:9008/api/educational","http://campus-e.example:9008/api/ce","http://campus-e.example:19990","https://platform.example"},

            {"Demo College H","quanzhou","http://campus-f.example","http://campus-f.example/api/auth","https://platform.example/api/mall","http://campus-f.example/api/oa","http://campus-f.example/api/paygw","http://campus-f.example/api/finance","http://campus-f.example/zuul/api/file","http://campus-f.example/file", "","http://campus-f.example/api/paymicro","http://campus-f.example/api/payapi","http://campus-f.example/api/hwbass","http://campus-f.example/api/teaching","http://campus-f.example/api/multisource","http://campus-f.example/api/survey","http://campus-f.example/api/educational"},
            {"Demo College I","yunnanshangwu","http://203.0.113.3:18061","http://203.0.113.3:18061/api/auth","https://platform.example/api/mall","http://203.0.113.3:18061/api/oa","http://203.0.113.3:18061/api/paygw","http://203.0.113.3:18061/api/finance","http://203.0.113.3:18061/zuul/api/file","http://203.0.113.3:9701", "","http://203.0.113.3:18061/api/paymicro","http://203.0.113.3:18061/api/payapi","http://203.0.113.3:18061/api/hwbass","http://203.0.113.3:18061/api/teaching","http://203.0.113.3:18061/api/multisource","http://203.0.113.3:18061/api/survey","http://203.0.113.3:18061/api/educational"},
            {"Demo College J","ceshi","http://campus-a.example:9000","http://campus-a.example:9000/api/auth","https://platform.example/api/mall","http://campus-a.example:9000/api/oa","http://campus-a.example:9000/api/paygw","http://campus-a.example:9000/api/finance","http://campus-a.example:9000/zuul/api/file","http://campus-g.example:9702", "","http://campus-a.example:9000/api/paymicro","http://campus-a.example:9000/api/payapi","http://campus-a.example:9000/api/hwbass","http://campus-a.example:9000/api/teaching","http://campus-a.example:9000/api/multisource","http://campus-a.example:9000/api/survey","http://campus-a.example:9000/api/educational","http://campus-a.example:9000/api/ce","http://campus-a.example:19990","https://platform.example"},
            {"云学院","yunxy","https://platform.example","https://platform.example/api/auth","https://platform.example/api/mall","https://platform.example/api/oa","https://platform.example/api/paygw","https://platform.example/api/finance","https://platform.example/zuul/api/file","http://campus-g.example:9702", "","https://platform.example/api/paymicro","https://platform.example/api/payapi","https://platform.example/api/hwbass","https://platform.example/api/teaching","https://platform.example/api/multisource","https://platform.example/api/survey","https://platform.example/api/educational","https://platform.example/api/ce","http://campus-a.example:19990","https://platform.example"},
            {"银杏测试","yinxtest","https://campus-d.example:9820","https://campus-d.example:9820/api/auth","https://campus-d.example:9820/api/mall","https://campus-d.example:9820/api/oa","https://campus-d.example:9820/api/paygw","https://campus-d.example:9820/api/finance","https://campus-d.example:9820/zuul/api/file","http://campus-a.example:9703", "https://720yun.com/t/example?scene_id=0","https://campus-d.example:9820/api/paymicro","https://campus-d.example:9820/api/payapi","https://campus-d.example:9820/api/hwbass","https://campus-d.example:9820/api/teaching","https://campus-d.example:9820/api/multisource","https://campus-d.example:9820/api/survey","https://campus-d.example:9820/api/educational","https://campus-d.example:9820/api/ce","http://campus-a.example:19990","https://campus-d.example:9820"},

            {"Demo Local M","cunjin189","http://192.168.0.189","http://192.168.0.189/api/auth","http://192.168.0.189/api/mall","http://192.168.0.189/api/oa","http://192.168.0.189/api/paygw","http://192.168.0.189/api/finance","http://192.168.0.189/zuul/api/file","http://192.168.0.189:8877", "","http://192.168.0.189/api/paymicro","http://192.168.0.189/api/payapi","http://192.168.0.189/api/hwbass","http://192.168.0.189/api/teaching","http://192.168.0.189/api/multisource","http://192.168.0.189/api/survey","http://192.168.0.189/api/educational"},
            {"6","ceshi6","http://192.168.0.115","http://192.168.0.115/api/auth","http://192.168.0.115/api/mall","http://192.168.0.115/api/oa","http://192.168.0.115/api/paygw","http://192.168.0.115/api/finance","http://192.168.0.115/zuul/api/file","http://192.168.0.189:8877", "","http://192.168.0.115/api/paymicro","http://192.168.0.115/api/payapi","http://192.168.0.115/api/hwbass","http://192.168.0.115/api/teaching","http://192.168.0.115/api/multisource","http://192.168.0.115/api/survey","http://192.168.0.115/api/educational"},
    };


    public static final String GT_LOGIN_PASS="LOGIN_PASS";
    public static final String GT_LOGIN_USER="LOGIN_USER";
    public static final String GT_LOGIN_CHANNELID="LOGIN_CHANNELID";
    public static final String GT_YING_XIN="YING_XIN";

    public static final String GT_SERVER_TOKEN="SERVER_TOKEN";
    public static final String GT_SERVER_OTO_TOKEN="SERVER_OTO_TOKEN";
    public static final String GT_SERVER_OTO_ID="SERVER_OTO_ID";

    public static final String GT_O2O_SEARCH_KEYLIST="GT_O2O_SEARCH_KEYLIST";
    public static final String GT_USER_INFO="GT_USER_INFO";
    /**
     * Preference key holding the selected row's short key (column 1). getSchoolName and
     * getFilterName write it; getSerConfig, getHomeLogo and getMyLogo read it, so a school must be
     * chosen before those give a school-specific result.
     */
    public static final String GT_SCHOOL_KEY_NUMBER="SCHOOL_NUMBER";

    // 高地配置的表单ID不存在
    public static final String ERR_STRING_RESOURCEID = "流程暂未配置，请根据学校通知进行使用";
    /**
     * @descr 当前学校的配置信息
     *
     * @desc
     *  存放位置:SharePreferenceTools(SCHOOL_KEY_NUMBER)
     * */
    public static SerConf serConf= null;
    /**
     * Signed-in user cache shared by all screens; getO2oMallId returns null until it is assigned.
     */
    public static SysUser sysUser = null;
    public static SysStudent sysStudent=null;
    public static SysTeacher sysTeacher=null;
    /**
     * These collections start empty rather than null, so callers can iterate them before any data
     * has been loaded.
     */
    public static List<WelDateTime> welcomeDatetimeList = new ArrayList<>();
    public static BackgroundImg backgroundImg = new BackgroundImg();
    public static  List<Dictionary> menuStatusList = new ArrayList<>();

    public static Map<String,String> schoolCalendarDayTimeDesp = new HashMap<>();
    // 存放所有形式的资源id
    public static Map<String,String> procResourceIdMap = new HashMap<>();

    // 添加跳转的Activity
    public static final String BOARD_MAIN_ACTIVITY="BOARD_MAIN_ACTIVITY";
    public static final String BOARD_HOME_ACTIVITY="BOARD_HOME_ACTIVITY";
    public static final String BOARD_CIRCLE_ACTIVITY="BOARD_CIRCLE_ACTIVITY";
    public static final String BOARD_NOTICE_RECEVE_ACTIVITY="BOARD_NOTICE_RECEVE_ACTIVITY";
    public static final String BOARD_WALLET_INDEX="BOARD_WALLET_INDEX";
    public static final String BOARD_WALLET_WETXIN_CHARGE="BOARD_WALLET_WETXIN_CHARGE";
    public static final String BOARD_WALLET_ECARD_ARCORD="BOARD_WALLET_ECARD_ARCORD";
    public static final String BOARD_WEIXIN_PAYINFO="BOARD_WEIXIN_PAYINFO";
    public static final String BOARD_REFRESH_ORDER_LIST="BOARD_REFRESH_ORDER_LIST";
    public static final String BOARD_SELECT_TEACHER="BOARD_SELECT_TEACHER";
    public static final String BOARD_PHONE_WEIXIN_PAYINFO="BOARD_WEIXIN_PAYINFO";
    public static final String BOARD_MY_ACTIVITY="BOARD_MY_ACTIVITY";


    public static List<JSONObject> jsonObjectList = new ArrayList<JSONObject>();
    public static JSONObject jsonObject = new JSONObject();

    public static boolean IS_REFSH=false;

    public static int IS_REFSH_FLG=0;
    public static boolean isSwitchCircleWel = false;


    //*************************************【购物车模块】*Start*************************************************/
    /**
     * @descr 购物车
     * */
    public static Map<String,String> cartMap = new HashMap<String,String>();
    /**
     * Selection flags kept beside cartMap; nothing in this class resets them, so clearing them
     * between sessions is up to the callers.
     */
    public static Map<String,Boolean> cartShopIsSel = new HashMap<String,Boolean>();
    public static Map<String,Boolean> cartGoodsIsSel = new HashMap<String,Boolean>();
    // 智慧楼宇
    public static List<SmartBuildingBean> smartBuildingList= new ArrayList<SmartBuildingBean>();

    // 年级
    public static List<SmartGradeBean> smartGradeList= new ArrayList<SmartGradeBean>();

    // 院系
    public static List<SmartDeptBean> smartDeptList= new ArrayList<SmartDeptBean>();

    // 专业
    public static List<SmartMajorBean> smartMajorList= new ArrayList<SmartMajorBean>();

    // 班级
    public static List<SmartClassBean> smartClassList= new ArrayList<SmartClassBean>();

    /**
     * 按学校全称查找，保存学校简称并返回学校全称
     */
    public static synchronized String getSchoolName(Context context,String secondName) {

        // Scans rows in table order and stops at the first whose full name contains secondName, so
        // a broad fragment picks the earliest row: "Demo" selects the first row and returns "Demo
        // College A".
        for (String[] tmpSchool : GT_Config.compusNameArrs) {

            // Null or empty input never matches, so the loop runs through and null is returned
            // without touching the stored key.
            if (!TextUtils.isEmpty(secondName) && tmpSchool[0].contains(secondName)){
               SharePreferenceTools.editStringValue(GT_Config.GT_SCHOOL_KEY_NUMBER,context,tmpSchool[1]);
                // Drops the cached config so the next getSerConfig call rebuilds it from the newly
                // stored key.
                serConf = null;
                return tmpSchool[0];
            }
        }

        // Reached when nothing matched; the stored key and serConf keep their previous values.
        return null;

    }

    /**
     * 按学校全称筛选
     */
    public static synchronized String getFilterName(Context context,String secondName) {
        //只匹配到一个学校配置，则返回该学校简称，否则返回空
        int m = 0;
        // Starts as an empty array and ends as the last matching row; it is read only when exactly
        // one row matched.
        String area[] = new String[]{};
        String initSchoolList[][] = GT_Config.compusNameArrs;
        // Any runtime failure during matching is caught by the outer handler and ends in the same
        // null result as a failed match.
        try{
            for (String[] tmpSchool : initSchoolList) {
            if (!TextUtils.isEmpty(secondName) && tmpSchool[0].contains(secondName)){
                // Counts every match instead of stopping, because ambiguity must be detected:
                // "Demo College" hits several rows, m ends above 1 and null is returned with
                // nothing saved, while "Demo Test G" hits one row and its short key "jidianceshi"
                // is saved and returned.
                m ++;
                area = tmpSchool;
            }
        }
        // Exactly one match is required; zero or several leave the stored key and serConf
        // unchanged.
        if (m == 1){
            try{
                if (area != null){
                    SharePreferenceTools.editStringValue(GT_Config.GT_SCHOOL_KEY_NUMBER,context,area[1]);
                    // As in getSchoolName, clearing the cache forces getSerConfig to pick up the
                    // new key.
                    serConf = null;
                    return area[1];
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据学校，获取当前配置文件的信息
     *
     * @return
     */
    public static SerConf getSerConfig(Context context){
        // A null context falls back to the application context, so callers without one can still
        // read the stored key.
        if (context == null){
            context = BaseApplication.getBseContext();
        }

        // serConf is cached after the first successful lookup. Later calls return it without
        // reading preferences, so a changed key or a changed server setting takes effect only once
        // serConf has been set back to null.
        if (serConf == null){
            String schoolNumber = SharePreferenceTools.getStringValue(GT_Config.GT_SCHOOL_KEY_NUMBER,context);
            // Compares short keys by exact equality, so a stored "ceshi" never selects the
            // "ceshi6" row. The loop does not break, so if two rows shared a key the later one
            // would win.
            for(String[] string : compusNameArrs){
                if (string[1].equals(schoolNumber)){
                    serConf = new SerConf(pointAtServer(string));
                }
            }
        }

        // If no row matched, serConf is still null and null is returned; the lookup is then
        // repeated on the next call.
        return serConf;
    }


    /**
     * 服务器设置：系统属性 hwdelivery.server（如 http://127.0.0.1:8080）不为空时，
     * 用它替换该学校每个地址的协议、主机和端口，路径不变
     */
    public static final String SERVER_SETTING = "hwdelivery.server";

    private static String[] pointAtServer(String[] row) {
        String server = System.getProperty(SERVER_SETTING);
        // Without the setting the table row itself is returned, so SerConf receives the shared
        // array from compusNameArrs rather than a copy.
        if (TextUtils.isEmpty(server)) return row;
        // Cloned so the rewrite never alters compusNameArrs; the clone is shallow, but strings are
        // immutable, so the table stays intact.
        String[] out = row.clone();
        for (int i = 2; i < out.length; i++) {
            // [^/?#]+ stops at the first slash, question mark or hash, so scheme, host and port
            // are swapped while the path and query survive.
            out[i] = out[i].replaceFirst("^https?://[^/?#]+", server);
        }
        return out;
    }

    /**
     * 同一设置下的地址：OSS 节点 ACCESS_ENDPOINT（无协议）或文件地址，设置不为空时
     * 协议、主机和端口换成设置的服务器
     */
    public static String atServer(String address) {
        String server = System.getProperty(SERVER_SETTING);
        if (TextUtils.isEmpty(server)) return address;
        return address.replaceFirst("^(https?://)?[^/?#]+", server);
    }

    public static String getO2oMallId(Context context){

        // Returns the id of the cached sysUser, or null when no user has been stored yet.
        SysUser user=null;
        if(sysUser !=null){
            user= sysUser;
            return user.getId();
        }else {
            return  null;
        }
    }

    /**
     * Tests substrings of logoPath in a fixed order, and the first hit wins, so a key only needs
     * to contain a known fragment: "cunjin189" gets the "cunjin" logo, while "yinxtest" and
     * "ceshi6" contain none of the fragments and fall through to the default. logoPath must be
     * non-null because contains is called on it directly.
     */
    public static int getSchLogo(String logoPath){
        if (logoPath.contains("cunjin")){
            return R.drawable.new_cunjin;
        }else if (logoPath.contains("yinxing")){
            return R.drawable.new_yinxing;
        }else if (logoPath.contains("chuagnxin")){
            return R.drawable.new_chuagnxin;
        }else if (logoPath.contains("qiche")){
            return R.drawable.new_qichexueyuan;
        }else if (logoPath.contains("quanzhou")){
            return R.drawable.new_quanzhou;
        }else if (logoPath.contains("yunnanshangwu")){
            return R.drawable.new_yunnanshangwu;
        }else if (logoPath.contains("zhanjiang")){
            return R.drawable.zhanjiang;
        }else if (logoPath.contains("jidian")||logoPath.contains("jidianceshi")){
            return R.drawable.new_chongqijidian;
        }else if (logoPath.contains("waishi")){
            return R.drawable.new_shandongwaishi;
        }else{
            return R.drawable.new_guotongxueyuan;
        }
    }

    public static int getHomeLogo(Context context){
        // Uses the same ordered substring tests on the stored short key as getSchLogo. Only the
        // qiche, jidian and waishi branches return their own drawable; every other key, matched or
        // not, gets the teacher default.
        String logoPath=SharePreferenceTools.getStringValue(GT_Config.GT_SCHOOL_KEY_NUMBER,context);
        if (logoPath.contains("cunjin")){
            return R.drawable.ic_home_teacher_default;
        }else if (logoPath.contains("yinxing")){
            return R.drawable.ic_home_teacher_default;
        }else if (logoPath.contains("chuagnxin")){
            return R.drawable.ic_home_teacher_default;
        }else if (logoPath.contains("qiche")){
            return R.drawable.ic_home_default_qiche;
        }else if (logoPath.contains("quanzhou")){
            return R.drawable.ic_home_teacher_default;
        }else if (logoPath.contains("yunnanshangwu")){
            return R.drawable.ic_home_teacher_default;
        }else if (logoPath.contains("zhanjiang")){
            return R.drawable.ic_home_teacher_default;
        }else if (logoPath.contains("jidian")||logoPath.contains("jidianceshi")){
            return R.drawable.ic_home_default_chongqing;
        }else if (logoPath.contains("waishi")){
            return R.drawable.ic_home_default_shandong;
        }else{
            return R.drawable.ic_home_teacher_default;
        }
    }

    public static int getMyLogo(Context context){
        // Same order and pattern as getHomeLogo but for the profile drawables; for example a
        // stored "jidianceshi" reaches the jidian branch and returns ic_my_default_chongqing,
        // while "yunxy" falls through to ic_my_default.
        String logoPath=SharePreferenceTools.getStringValue(GT_Config.GT_SCHOOL_KEY_NUMBER,context);
        if (logoPath.contains("cunjin")){
            return R.drawable.ic_my_default;
        }else if (logoPath.contains("yinxing")){
            return R.drawable.ic_my_default;
        }else if (logoPath.contains("chuagnxin")){
            return R.drawable.ic_my_default;
        }else if (logoPath.contains("qiche")){
            return R.drawable.ic_my_default_qiche;
        }else if (logoPath.contains("quanzhou")){
            return R.drawable.ic_my_default;
        }else if (logoPath.contains("yunnanshangwu")){
            return R.drawable.ic_my_default;
        }else if (logoPath.contains("zhanjiang")){
            return R.drawable.ic_my_default;
        }else if (logoPath.contains("jidian")||logoPath.contains("jidianceshi")){
            return R.drawable.ic_my_default_chongqing;
        }else if (logoPath.contains("waishi")){
            return R.drawable.ic_my_default_shandong;
        }else{
            return R.drawable.ic_my_default;
        }
    }



}
