/*
 * Serializable holder for one suggestion box. Its id, name, description, open state and owner are
 * all strings.
 */
package lib.goaltall.core.common_moudle.entrty.oa;

import java.io.Serializable;

public class SuggBox implements Serializable {

    private String ideaid;//意见箱ID
    private String ideaboxname;//意见箱名称
    private String ideaboxexplain;//意见箱说明
    /**
     * Open state is kept as text, and this class does not interpret its values.
     */
    private String openstate;//开启状态
    private String userId;//意见箱负责人

    public String getIdeaid() {
        return ideaid;
    }

    public void setIdeaid(String ideaid) {
        this.ideaid = ideaid;
    }

    public String getIdeaboxname() {
        return ideaboxname;
    }

    public void setIdeaboxname(String ideaboxname) {
        this.ideaboxname = ideaboxname;
    }

    public String getIdeaboxexplain() {
        return ideaboxexplain;
    }

    public void setIdeaboxexplain(String ideaboxexplain) {
        this.ideaboxexplain = ideaboxexplain;
    }

    public String getOpenstate() {
        return openstate;
    }

    public void setOpenstate(String openstate) {
        this.openstate = openstate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
