/*
 * Serializable settings for the file picker, which PsPickManager.openFilePicker puts whole into an
 * Intent extra.
 */
package lib.goaltall.core.widget.filepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 文件选择页的设置：最多选几个、后缀、标题、已选文件，以及标题栏颜色（0 为不改）
 */
public class Config<T> implements Serializable {

    /**
     * Defaults to selecting a single file.
     */
    private int max = 1;
    private String[] suffix;
    private String title;
    /**
     * Serializing the Config also serializes this list, so its elements must be serializable for
     * the Intent extra to work.
     */
    private ArrayList<T> selectList;
    private int backColor;
    private int backRes;
    private int titleColor;
    private int rightColor;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public String[] getSuffix() {
        return suffix;
    }

    public void setSuffix(String[] suffix) {
        this.suffix = suffix;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<T> getSelectList() {
        return selectList;
    }

    public void setSelectList(ArrayList<T> selectList) {
        this.selectList = selectList;
    }

    public int getBackColor() {
        return backColor;
    }

    public int getBackRes() {
        return backRes;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getRightColor() {
        return rightColor;
    }
}
