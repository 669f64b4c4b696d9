/*
 * Entry for a list dialog that holds a display name, an icon value and a code, set once in the
 * constructor and read through getters.
 */
package lib.goaltall.core.base.ui.entrty;

/**
 * 列表弹框的一项：名称、图标、编码
 */
public class DialogCustomList {

    private String name;
    private int icon;
    private String code;

    public DialogCustomList(String name, int icon, String code) {
        this.name = name;
        this.icon = icon;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }
}
