/*
 * Builds and submits an online repair request. init fills the user fields and starts a chain of
 * fetches on lineRepairsImpl: flag 5 is fetched first, the "dicok" reply sets flag 6, and the
 * "school" reply sets flag 7. Each reply fills a picker before the next fetch starts. Choosing the
 * student-dormitory area fetches flag 9. Submitting runs btnSub, which validates the form and has
 * buildQuery store the request JSON in lineRepairsImpl. It then uploads the images with flag 4;
 * the "upOk" reply calls subApply, which submits with flag 3, and "subok" closes the screen.
 */
package lib.goaltall.core.common_moudle.activity.oa.baoxiu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.support.core.base.common.LibBaseCallback;
import com.support.core.mvp.ILibPresenter;
import com.support.core.mvp.ILibView;
import com.support.core.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import lib.goaltall.core.R;
import lib.goaltall.core.base.GTBaseActivity;
import lib.goaltall.core.base.ui.helper.ImageGridSelPicker;
import lib.goaltall.core.base.ui.helper.LableDatePicker;
import lib.goaltall.core.base.ui.helper.LableEditText;
import lib.goaltall.core.base.ui.helper.LableWheelPicker;
import lib.goaltall.core.common_moudle.model.oa.LineRepairsImpl;
import lib.goaltall.core.conf.GT_Config;
import lib.goaltall.core.db.Dromstory;
import lib.goaltall.core.db.bean.Dictionary;
import lib.goaltall.core.db.bean.SchoolBean;
import lib.goaltall.core.db.bean.SysUser;
import lib.goaltall.core.utils.log.LogOperate;

// 在线报修
public class LineRepairsAddActivity extends GTBaseActivity implements ILibView {
    private String TAG = "LineRepairsAddActivity";
    // 报修类型
    LableWheelPicker s_type;
    /**
     * 校区
     * 报修区域
     * 生活老师
     */
    LableWheelPicker s_school, s_area, sTheBuildingTeacher;
    // 报修位置，用户类型
    LableEditText s_local, sUserType;
    LableDatePicker ldp_olra;
    LableEditText sApplyUser, sLink;
    // 检查人
    LableEditText sCheckPerson;
    //楼宇，宿舍号
    LableEditText s_the_building, s_dormitory_number;
    // 用户类型
    String userType;
    /**
     * Free-text fault description and remark, which buildQuery reads as faultContent and remark.
     */
    EditText sContent, s_remark;
    /**
     * Image grid whose list btnSub checks (at least one image) and lineRepairsImpl then uploads.
     */
    ImageGridSelPicker fileList;
    Button btn_sub;
    /**
     * Set by the building-teacher picker callback; buildQuery sends them only when the area is the
     * student dormitory.
     */
    private String buildingTeacherName;
    private String buildingTeacherId;
    /**
     * Copied from GT_Config.sysUser in initUsre; buildQuery reads its department, id and user
     * number.
     */
    SysUser user;
    /**
     * Filled from the model when a "build" reply arrives.
     */
    Dromstory dromstory;
    /**
     * Created in createPresenter and kept so the activity can set the fetch flag before each fetch
     * and read the lists and results afterwards.
     */
    LineRepairsImpl lineRepairsImpl;
    //短信提醒
    LableWheelPicker isSms;
    /**
     * The two SMS choices, 是 and 否, which buildQuery turns into sendPhone.
     */
    private List<String> smsSel = new ArrayList<>();

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Keeps the model in a field as well as passing it to the presenter, because the handlers
     * below talk to it directly.
     */
    @Override
    protected ILibPresenter<ILibView> createPresenter() {
        lineRepairsImpl = new LineRepairsImpl();
        ILibPresenter<ILibView> iLibPresenter = new ILibPresenter<>(lineRepairsImpl);
        return iLibPresenter;
    }

    @Override
    protected void setLayout() {
        setContentView(R.layout.oa_line_repair_add);
    }

    @Override
    protected void init() {
        // The top-right text opens PriceListActivity with the repair notice.
        initHead("在线报修申请", 1, 1);
        topRightText.setText("报修须知");
        topRightText.setTextColor(getResources().getColor(R.color.font_blue));
        topRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(LineRepairsAddActivity.this, PriceListActivity.class);
                startActivity(it);
            }
        });
        // initUI must run before initUsre, which writes into sApplyUser and sLink that initUI
        // looks up.
        initUI();
        initUsre();
        // The flag must be set before fetch, because the model reads it to choose which request to
        // run.
        lineRepairsImpl.setFlg(5);
        iLibPresenter.fetch();
    }

    /**
     * Binds all the views. The user-type label shows 教工 only for type "1"; any other value,
     * including null, shows 学生.
     */
    public void initUI() {
        s_type = (LableWheelPicker) findViewById(R.id.s_type);
        s_school = (LableWheelPicker) findViewById(R.id.s_school);
        s_local = (LableEditText) findViewById(R.id.s_local);
        ldp_olra = (LableDatePicker) findViewById(R.id.ldp_olra);
        sApplyUser = (LableEditText) findViewById(R.id.s_apply_user);
        sLink = (LableEditText) findViewById(R.id.s_link);
        sContent = (EditText) findViewById(R.id.s_content);
        s_remark = (EditText) findViewById(R.id.s_remark);
        fileList = (ImageGridSelPicker) findViewById(R.id.lay_imgpack);
        btn_sub = (Button) findViewById(R.id.btn_sub);
        s_area = (LableWheelPicker) findViewById(R.id.s_area);
        sUserType = (LableEditText) findViewById(R.id.s_user_type);
        sCheckPerson = (LableEditText) findViewById(R.id.s_check_penson);
        s_the_building = (LableEditText) findViewById(R.id.s_the_building);
        s_dormitory_number = (LableEditText) findViewById(R.id.s_dormitory_number);
        sTheBuildingTeacher = (LableWheelPicker) findViewById(R.id.s_the_building_teacher);
        userType = GT_Config.sysUser.getUserType();
        if ("1".equals(userType))
            sUserType.setText("教工");
        else
            sUserType.setText("学生");
        // The SMS picker starts at 是. Its callback changes the text only when the callback tag is
        // "1".
        smsSel.add("是");
        smsSel.add("否");
        isSms = (LableWheelPicker) findViewById(R.id.s_sms);
        isSms.setText("是");
        isSms.dialog.setData(smsSel, "");
        isSms.dialog.setT(new LibBaseCallback() {
            @Override
            public void callback(String tag, Object t) {
                if ("1".equals(tag)) isSms.setText((String) t);
            }
        });
    }

    /**
     * Shows a dialog only while submitting (flag 3) or uploading (flag 4); the dictionary, campus
     * and teacher fetches run without one.
     */
    @Override
    public void showLoading() {
        if (lineRepairsImpl.getFlg() == 3)
            DialogUtils.showLoadingDialog(this, "提交数据...");
        if (lineRepairsImpl.getFlg() == 4)
            DialogUtils.showLoadingDialog(this, "上传附件...");

    }

    /**
     * Dispatches on the reply code. The "dicok", "school" and "area" branches each bind a picker,
     * and the first two start the next fetch in the chain.
     */
    @Override
    public void hideLoading(String code, String message, List<?> list) {
        if ("err".equals(code)) {
            DialogUtils.cencelLoadingDialog();
            toast(message);
        } else if ("upOk".equals(code)) {
            // The upload dialog is not cancelled here, so it stays up while subApply submits.
            subApply();
        } else if ("upErr".equals(code)) {
            DialogUtils.cencelLoadingDialog();
            toast(message);
        } else if ("subok".equals(code)) {
            DialogUtils.cencelLoadingDialog();
            // Raises the shared refresh flag before closing, so another screen can reload.
            GT_Config.IS_REFSH = true;
            toast(message);
            this.finish();
        } else if ("dicok".equals(code)) {
            // For this one campus name, the type uses the two-level wheel. Its callback casts the
            // value to String, and a failed cast leaves the text empty.
            if ("泉州海洋职业学院".equals(GT_Config.serConf.getName())) {
                List<Dictionary> list1 = lineRepairsImpl.getLedLocalList();
                s_type.twoWheelPicker.setData(list1, "dataValue");
                s_type.twoWheelPicker.setT(new LibBaseCallback() {
                    @Override
                    public void callback(String s, Object t) {
                        if ("1".equals(s)) {
                            String str = "";
                            try {
                                str = (String) t;
                            } catch (Exception e) {
                            }
                            s_type.setText(str);
                        }
                    }
                });
            } else {
                // Caches the student's dorm id, building and dorm name, using "" for each empty
                // value. If sysStudent is null, buildName and dormName stay "" and buildId stays
                // null.
                if (GT_Config.sysStudent != null) {
                    if (!TextUtils.isEmpty(GT_Config.sysStudent.getDormId())) {
                        buildId = GT_Config.sysStudent.getDormId();
                    } else {
                        buildId = "";
                    }
                    if (!TextUtils.isEmpty(GT_Config.sysStudent.getBuildingName())) {
                        buildName = GT_Config.sysStudent.getBuildingName();
                    } else {
                        buildName = "";
                    }
                    if (!TextUtils.isEmpty(GT_Config.sysStudent.getDormName())) {
                        dormName = GT_Config.sysStudent.getDormName();
                    } else {
                        dormName = "";
                    }
                }
                s_type.dialog.setData(lineRepairsImpl.getLedLocalList(), "dataValue");
                s_type.dialog.setT(new LibBaseCallback() {
                    @Override
                    public void callback(String tag, Object t) {
                        if ("1".equals(tag)) {
                            Dictionary item = (Dictionary) t;
                            String type = item.getDataValue();
                            s_type.setText(type);
                            // Only the 水电 and 网络 types prefill the location. For example, building
                            // "A" and dorm "101" give "A101".
                            if (TextUtils.equals("水电", type) || TextUtils.equals("网络", type)) {
                                s_local.setText(buildName + dormName);
                                LogOperate.e("学生宿舍==" + buildName + dormName);
                            }
                        }
                    }
                });
            }
            lineRepairsImpl.setFlg(6);
            iLibPresenter.fetch();
        } else if ("school".equals(code)) {
            // The first campus is preselected, so the field is filled even if the user never opens
            // the picker.
            if (lineRepairsImpl.getTempList() != null && lineRepairsImpl.getTempList().size() > 0) {
                SchoolBean bean = lineRepairsImpl.getTempList().get(0);
                s_school.setText(bean.getCampusName());
            }
            s_school.dialog.setData(lineRepairsImpl.getTempList(), "campusName");
            s_school.dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String s, Object t) {
                    if ("1".equals(s)) {
                        SchoolBean bean = (SchoolBean) t;
                        s_school.setText(bean.getCampusName());
                    }
                }
            });
            lineRepairsImpl.setFlg(7);
            iLibPresenter.fetch();
        } else if ("area".equals(code)) {
            // Uses the same list getter as the type picker, read at the time of this reply.
            s_area.dialog.setData(lineRepairsImpl.getLedLocalList(), "dataValue");
            s_area.dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String s, Object t) {
                    if ("1".equals(s)) {
                        Dictionary item = (Dictionary) t;
                        s_area.setText(item.getDataValue());
                        // The dormitory area shows the building, dorm number and teacher fields,
                        // prefills them from the cached values and fetches flag 9. Any other area
                        // hides them, but the teacher values stay and are simply not sent.
                        if (TextUtils.equals("学生宿舍", item.getDataValue())) {
                            s_the_building.setVisibility(View.VISIBLE);
                            s_dormitory_number.setVisibility(View.VISIBLE);
                            sTheBuildingTeacher.setVisibility(View.VISIBLE);
                            s_the_building.setText(buildName);
                            s_dormitory_number.setText(dormName);
                            lineRepairsImpl.setFlg(9);
                            iLibPresenter.fetch();
                        } else {
                            s_the_building.setVisibility(View.GONE);
                            s_dormitory_number.setVisibility(View.GONE);
                            sTheBuildingTeacher.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } else if ("build".equals(code)) {
            dromstory = lineRepairsImpl.getDromstory();
            // The building name from the reply goes into the check-person field.
            sCheckPerson.setText(dromstory.getBuildname());
        } else if ("buildTeacher".equals(code)) {
            // Teacher items are JSON objects. "realName" is displayed and "uid" is kept for the
            // request.
            sTheBuildingTeacher.dialog.setData(lineRepairsImpl.getListBuildingTeacher(), "realName");
            sTheBuildingTeacher.dialog.setT(new LibBaseCallback() {
                @Override
                public void callback(String s, Object t) {
                    if ("1".equals(s)) {
                        JSONObject json = (JSONObject) t;
                        buildingTeacherName = json.getString("realName");
                        sTheBuildingTeacher.setText(buildingTeacherName);
                        buildingTeacherId = json.getString("uid");
                    }
                }
            });
        }
    }

    /**
     * Checks the fields in a fixed order: area, then teacher (dormitory only), type, location,
     * phone, description and images. The first failure shows a toast and stops.
     */
    public void btnSub(View view) {
        if (TextUtils.isEmpty(s_area.getText())) {
            toast("请选择报修区域");
            return;
        }
        if (TextUtils.equals("学生宿舍", s_area.getText())) {
            if (TextUtils.isEmpty(sTheBuildingTeacher.getText())) {
                toast("请选择生活老师");
                return;
            }
        }
        if (TextUtils.isEmpty(s_type.getText())) {
            toast("请选择报修类型");
            return;
        }
        if (TextUtils.isEmpty(s_local.getText())) {
            toast("请输入报修位置");
            return;
        }
        if (TextUtils.isEmpty(sLink.getText())) {
            toast("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(sContent.getText().toString())) {
            toast("请输入故障描述");
            return;
        }
        if (fileList.getListdata() == null || fileList.getListdata().size() < 1) {
            toast("请上传故障照片");
            return;
        }
        //报修提交编辑查询
        buildQuery();
        if (fileList.getListdata() != null && fileList.getListdata().size() > 0) {
            lineRepairsImpl.setImgList(fileList.getListdata());
            // Flag 4 uploads the images; the rest of the submission continues in hideLoading.
            lineRepairsImpl.setFlg(4);
            iLibPresenter.fetch();
        } else {
            subApply();
        }
    }

    /**
     * Gathers the form into a "bean" object and wraps it with sendPhone; the model sends this JSON
     * with flag 3.
     */
    private void buildQuery() {
        JSONObject bean = new JSONObject();
        bean.put("schoolType", s_school.getText());
        bean.put("guaranteeType", s_type.getText());
        bean.put("guaranteeArea", s_area.getText());
        bean.put("userType", sUserType.getText());
        bean.put("deptName", user.getDeptName());
        bean.put("deptNumber", user.getDeptNumber());
        bean.put("userUid", user.getId());
        // Dormitory fields are sent only for the student-dormitory area. The teacher uid is sent
        // twice, as uids and supervisorDormUid.
        if (TextUtils.equals("学生宿舍", s_area.getText())) {
            bean.put("dormitoryId", buildId);
            bean.put("dormitoryName", dormName);
            bean.put("buildingName", buildName);
            bean.put("uids", buildingTeacherId);
            bean.put("supervisorDormUid", buildingTeacherId);
            bean.put("supervisorDorm", buildingTeacherName);
        }
        if (null != user) {
            bean.put("userNumber", user.getUserNumber());
            bean.put("realName", sApplyUser.getText());
            bean.put("realType", user.getUserType());
        }
        bean.put("faultContent", sContent.getText().toString());
        bean.put("telephone", sLink.getText());
        bean.put("guaranteePosition", s_local.getText());
        bean.put("remark", s_remark.getText().toString());
        JSONObject json = new JSONObject();
        json.put("bean", bean);
        // sendPhone is the string "true" when the SMS text ends with 是, otherwise "false".
        json.put("sendPhone", isSms.getText().endsWith("是") ? "true" : "false");
        lineRepairsImpl.setBean(json);
    }

    //提交申请
    public void subApply() {
        // Sets the image list again right before submitting, so the model has the grid's current
        // list.
        lineRepairsImpl.setImgList(fileList.getListdata());
        lineRepairsImpl.setFlg(3);
        iLibPresenter.fetch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A picker result with RESULT_OK replaces the whole image grid with "selectItems" and turns
        // on deletion.
        if (requestCode == REQUEST_SELECT_IMAGES_CODE && resultCode == RESULT_OK) {
            ArrayList<String> list = intent.getStringArrayListExtra("selectItems");
            fileList.setData(list);
            fileList.setDel(true);
        }
    }

    /**
     * Start as "" so the location and dormitory fields show nothing instead of "null" when no
     * student data is cached; buildId has no default.
     */
    private String buildName = "", dormName = "";
    private String buildId;

    /**
     * Copies the logged-in user into the form. The phone is filled only when the user's mobile is
     * non-empty.
     */
    public void initUsre() {
        if (GT_Config.sysUser != null) {
            user = GT_Config.sysUser;
            sApplyUser.setText(user.getRealName());
            if (!TextUtils.isEmpty(user.getMobile())) sLink.setText(user.getMobile());
        }
    }
}
