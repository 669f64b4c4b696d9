/*
 * Holds one user account in memory: login names, personal and department details, passwords, login
 * flags, a token and a role list. The class is tagged with the table name sys_user and is
 * Serializable. Every accessor reads or writes a single field, with no checks or derived values.
 * id, realName, idCardNo, cardNo and userName start as "", and the other fields start as null,
 * false or 0, so an empty value looks different from field to field.
 */
package lib.goaltall.core.db.bean;

import com.support.core.db.annotion.DbTable;

import java.io.Serializable;
import java.util.List;

/**
 * Gives the class the table name sys_user through an annotation from the com.support.core.db
 * library.
 */
@DbTable("sys_user")
public class SysUser implements Serializable {

    /**
     * Starts as "", not null, so code testing for a missing id has to check for an empty string
     * until setId is called.
     */
    private String id = "";

    /**
     * 真实姓名
     */
    private String realName = "";

    /**
     * 身份证号码
     */
    private String idCardNo = "";

    /**
     * 卡号
     */
    private String cardNo = "";

    /**
     * 登录名
     */
    private String userName = "";
    /**
     * 照片
     */
    private String photoUrl;

    /**
     * 用户code
     */
    private String userNumber;

    /**
     * 部门code
     */
    private String deptNumber;

    /**
     * 父部门code
     */
    private String parentDeptNumber;

    /**
     * 邮箱地址
     */
    private String email;

    /**
     * 电话
     */
    private String mobile;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * 工号
     */
    private String userCode;

    /**
     * 用户显示标签
     */
    private String userDisp;

    /**
     * 考勤机标识id
     */
    private String ksNo;

    /**
     * 用户状态
     */
    private String userState;

    /**
     * 密码
     */
    private String pwd;
    /**
     * 登录方式 (0 有户名，1 手机号，2 邮箱)
     */
    private int loginType;

    /**
     * 是否为超级管理员 1：0
     */
    private boolean isSuperManager;

    /**
     * 是否是第一次登录
     */
    private boolean firstLogin;

    /**
     * 当前浏览器登录账号的连接类型
     */
    private String currLoginType;

    //部门信息
    private Dept dept;
    /**
     * 令牌
     */
    private String token;
    /**
     * 角色信息
     */
    private List<SysRoles> sysRoles;
    /**
     * 是否是超级用户
     */
    private boolean superManager;

    /**
     * 用于权限出去列表id
     */
    private boolean listSign;

    /**
     * 用于学生登录/家长登录的密码
     */
    private String parentsPwd;

    /**
     * 用于学生/教师用户 性别
     */
    private String gender;

    /**
     * listSign defaults to false and is read through isListSign. Nothing else in the class reads
     * or changes it.
     */
    public boolean isListSign() {
        return listSign;
    }

    public void setListSign(boolean listSign) {
        this.listSign = listSign;
    }

    /**
     * parentsPwd is separate from pwd, so setting one password leaves the other unchanged.
     */
    public String getParentsPwd() {
        return parentsPwd;
    }

    public void setParentsPwd(String parentsPwd) {
        this.parentsPwd = parentsPwd;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Reads the superManager field, the same one getSuperManager() returns. The separate
     * isSuperManager field is reached only through getIsSuperManager() and setIsSuperManager(), so
     * setting one flag leaves the other unchanged.
     */
    public boolean isSuperManager() {
        return superManager;
    }

    /**
     * Returns the same firstLogin field that getFirstLogin returns. Both give false until
     * setFirstLogin(true) is called.
     */
    public boolean isFirstLogin() {
        return firstLogin;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setDeptNumber(String deptNumber) {
        this.deptNumber = deptNumber;
    }

    public String getDeptNumber() {
        return deptNumber;
    }

    public void setParentDeptNumber(String parentDeptNumber) {
        this.parentDeptNumber = parentDeptNumber;
    }

    /**
     * deptName is its own field, apart from the dept object and deptNumber. setDept does not fill
     * it in, so a caller has to set it directly.
     */
    private String deptName;

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getParentDeptNumber() {
        return parentDeptNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealName() {
        return realName;
    }

    public void setUserDisp(String userDisp) {
        this.userDisp = userDisp;
    }

    public String getUserDisp() {
        return userDisp;
    }

    public void setKsNo(String ksNo) {
        this.ksNo = ksNo;
    }

    public String getKsNo() {
        return ksNo;
    }

    public void setUserState(String userState) {
        this.userState = userState;
    }

    public String getUserState() {
        return userState;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * Stores any int. The field comment maps 0, 1 and 2 to user name, phone and email, and a new
     * object reports 0.
     */
    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginType() {
        return loginType;
    }

    /**
     * currLoginType is a String kept apart from the int loginType, so setting one does not update
     * the other.
     */
    public void setCurrLoginType(String currLoginType) {
        this.currLoginType = currLoginType;
    }

    public String getCurrLoginType() {
        return currLoginType;
    }

    /**
     * Stores the Dept reference as given. deptNumber, parentDeptNumber and deptName are not taken
     * from it.
     */
    public void setDept(Dept dept) {
        this.dept = dept;
    }

    public Dept getDept() {
        return dept;
    }

    public void setIsSuperManager(boolean isSuperManager) {
        this.isSuperManager = isSuperManager;
    }

    /**
     * Returns the isSuperManager field, which starts false.
     */
    public boolean getIsSuperManager() {
        return isSuperManager;
    }

    public void setFirstLogin(boolean firstLogin) {
        this.firstLogin = firstLogin;
    }

    public boolean getFirstLogin() {
        return firstLogin;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Keeps the caller's list reference, and getSysRoles hands back that same list. Changes made
     * through either reference show up in this object. It is null until set.
     */
    public void setSysRoles(List<SysRoles> sysRoles) {
        this.sysRoles = sysRoles;
    }

    public List<SysRoles> getSysRoles() {
        return sysRoles;
    }

    /**
     * Writes only superManager. getIsSuperManager() keeps returning the other field.
     */
    public void setSuperManager(boolean superManager) {
        this.superManager = superManager;
    }

    public boolean getSuperManager() {
        return superManager;
    }
}
