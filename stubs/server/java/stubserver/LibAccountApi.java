// Stand-in endpoints of the library's account screens (profile, photo, phone binding, forgotten and
// changed login password, forgotten pay password): real logic on the Store's library users,
// student records, uploaded files and SMS codes. Api.route hands on here what it does not serve.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;

class LibAccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The reply to the path, or null when it is none of this area's. */
    static JSONObject route(Store st, String[] s, Map<String, String> q, JSONObject json, String body) {
        JSONObject u, r;
        switch (s[0] + "/" + s[1]) {
            case "user/fromUser":
                return Api.ok(shown(user(Store.find(st.users, "id", s[2]))));
            case "studentInfo/form":
                return Api.ok(Store.find(st.studentInfos, "id", s[2]));
            case "user/update1":
                u = user(Store.find(st.users, "id", json.getString("id")));
                u.put("mobile", json.get("mobile"));
                u.put("email", json.get("email"));
                return Api.ok(null);
            case "studentInfo/update1":
                r = Store.find(st.studentInfos, "id", json.getString("id"));
                if (r == null) {
                    throw Api.err("学生信息不存在");
                }
                r.putAll(json);
                return Api.ok(null);
            case "user/updatePic":
                user(Store.find(st.users, "id", q.get("uid"))).put("photoUrl", q.get("picUrl"));
                return Api.ok(null);
            case "user/getSMScode":
                return code(st, q.get("phoneNumber"), null);
            case "user/bind":
                u = user(Store.find(st.users, "id", q.get("uid")));
                use(st, q.get("phoneNum"), q.get("msg"));
                if (!String.valueOf(q.get("realName")).equals(u.getString("realName")) || !String.valueOf(q.get("idCard")).equals(u.getString("idCardNo"))) {
                    throw Api.err("姓名或身份证号与账号不符");
                }
                u.put("mobile", q.get("phoneNum"));
                return Api.ok(null);
            case "user/binded":
                u = Store.find(st.users, "userNumber", q.get("userNumber"));
                u = u != null ? u : Store.find(st.users, "userName", q.get("userNumber"));
                if (u == null || !String.valueOf(q.get("idCard")).equals(u.getString("idCardNo"))) {
                    throw Api.err("账号与身份证号不符");
                }
                if (u.getString("mobile") == null || u.getString("mobile").isEmpty()) {
                    throw Api.err("该账号未绑定手机号");
                }
                return Api.ok(u.getString("mobile"));
            case "user/getmsg":
                u = user(Store.find(st.users, "idCardNo", q.get("idCard")));
                if ("code".equals(s[2])) {
                    // type 0: the bound phone; 1: a number the user typed instead
                    if (!"1".equals(q.get("type")) && !String.valueOf(q.get("phoneNum")).equals(u.getString("mobile"))) {
                        throw Api.err("手机号与账号绑定的不符");
                    }
                    return code(st, q.get("phoneNum"), q.get("idCard"));
                }
                use(st, q.get("idCard"), q.get("msg"));
                u.put("resetPhone", st.smsCodes.remove("phone:" + q.get("idCard")));
                return Api.ok(null);
            case "user/v7":
                u = user(Store.find(st.users, "idCardNo", q.get("idCard")));
                if (u.getString("resetPhone") == null || !u.getString("resetPhone").equals(q.get("phoneNum"))) {
                    throw Api.err("请先验证手机号");
                }
                if (!String.valueOf(q.get("newPwd")).equals(q.get("confirmPwd"))) {
                    throw Api.err("两次输入密码不一致");
                }
                u.remove("resetPhone");
                u.remove("pwdMd5");
                u.put("password", q.get("newPwd"));
                return Api.ok(null);
            case "user/v2":
                u = user(Store.find(st.users, "id", st.tokens.get(q.get("token"))));
                if (!hash(u).equals(q.get("oldPwd"))) {
                    throw Api.err("原密码错误");
                }
                if (!String.valueOf(q.get("newPwd")).equals(q.get("confirmPwd"))) {
                    throw Api.err("两次输入密码不一致");
                }
                u.put("pwdMd5", q.get("newPwd"));
                u.put("pwdSalt", u.getString("userNumber"));
                return Api.ok(null);
            case "teacherInfo/teacherSave":
                user(Store.find(st.users, "idCardNo", json.getString("identityNo"))).put("secondaryPassword", json.get("secondaryPassword"));
                return Api.ok(null);
            case "qzBankController/sendMessage":
                u = user(Store.find(st.users, "id", st.tokens.get(q.get("token"))));
                code(st, q.get("telephone"), null);
                return Api.ok(shown(u));
            case "qzBankController/checkSmsCode":
                use(st, q.get("telephone"), q.get("smsCode"));
                r = Store.find(st.payAccounts, "sourceUid", st.tokens.get(q.get("token")));
                if (r != null) {
                    r.put("resetVerified", true);
                }
                return Api.ok(null);
            case "account/findPayPasswd":
                r = Store.find(st.payAccounts, "sourceUid", q.get("sourceUid"));
                if (r == null || !r.getBooleanValue("resetVerified")) {
                    throw Api.err("请先验证手机号");
                }
                r.remove("resetVerified");
                r.put("payPassword", q.get("password"));
                return Api.ok(null);
            default:
                return null;
        }
    }

    /** True when the password is the user's: the plain one, or the one set as MD5(password + salt, the user number it was set for). */
    static boolean password(JSONObject u, String pwd) {
        return u.getString("pwdMd5") != null ? u.getString("pwdMd5").equals(md5(pwd + u.getString("pwdSalt"))) : u.getString("password").equals(pwd);
    }

    private static String hash(JSONObject u) {
        return u.getString("pwdMd5") != null ? u.getString("pwdMd5") : md5(u.getString("password") + u.getString("userNumber"));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 4-digit code sent to the phone (kept under the phone, and under the ID card when given). */
    private static JSONObject code(Store st, String phone, String idCard) {
        if (phone == null || phone.isEmpty()) {
            throw Api.err("请输入手机号码");
        }
        String c = String.format("%04d", RANDOM.nextInt(10000));
        st.smsCodes.put(phone, c);
        if (idCard != null) {
            st.smsCodes.put(idCard, c);
            st.smsCodes.put("phone:" + idCard, phone);
        }
        return Api.ok(null);
    }

    private static void use(Store st, String key, String code) {
        if (code == null || !code.equals(st.smsCodes.get(key))) {
            throw Api.err("验证码错误");
        }
        st.smsCodes.remove(key);
    }

    private static JSONObject user(JSONObject u) {
        if (u == null) {
            throw Api.err("用户不存在");
        }
        return u;
    }

    private static JSONObject shown(JSONObject u) {
        JSONObject r = u.clone();
        r.remove("password");
        r.remove("pwdMd5");
        return r;
    }
}
