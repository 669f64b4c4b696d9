/*
 * Holds one workflow node: its id, its display name and the key of its form, each a plain string
 * with a getter and setter.
 */
package lib.goaltall.core.common_moudle.entrty.proc;

public class TaskUserDoList {

    private String actId;//节点ID
    private String actName;//节点名称
    private String formKey;//表单标识

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getFormKey() {
        return formKey;
    }

    public void setFormKey(String formKey) {
        this.formKey = formKey;
    }
}
