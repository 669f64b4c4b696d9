/*
 * Minimal holder pairing a user id with a real name; unlike most of its neighbours in this
 * package, it is not Serializable.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

public class SysUserList {

    private String id;
    private String realName;//当前审批人

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
