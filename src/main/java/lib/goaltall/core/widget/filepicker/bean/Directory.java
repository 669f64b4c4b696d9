/*
 * Holds the list of files from one directory that met the picker's condition, typed by the
 * caller's file class.
 */
package lib.goaltall.core.widget.filepicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个目录中符合条件的文件
 */
public class Directory<T> {

    private List<T> files = new ArrayList<>();

    public List<T> getFiles() {
        return files;
    }
}
