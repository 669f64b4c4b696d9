/*
 * Pairs an applyUser string with a bussId string in a mutable bean. Both start as null, and each
 * setter stores its value unchecked.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

public class ApplyUser {

    private String applyUser;
    private String bussId;

    public void setApplyUser(String applyUser) {
        this.applyUser = applyUser;
    }

    public String getApplyUser() {
        return applyUser;
    }

    public void setBussId(String bussId) {
        this.bussId = bussId;
    }

    public String getBussId() {
        return bussId;
    }
}
