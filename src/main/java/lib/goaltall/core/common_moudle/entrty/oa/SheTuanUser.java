/*
 * Links one society role string, such as head or deputy, to the member's SysStudent record.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import lib.goaltall.core.db.bean.SysStudent;

public class SheTuanUser {

    private String rank;//职务 社长/副社长
    private SysStudent stu;//学生信息

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public SysStudent getStu() {
        return stu;
    }

    public void setStu(SysStudent stu) {
        this.stu = stu;
    }
}
