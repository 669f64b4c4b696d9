package lib.goaltall.core.widget.filepicker.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个目录及其中符合条件的文件
 */
public class Directory<T> {

    private String path;
    private List<T> files = new ArrayList<>();

    public Directory(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<T> getFiles() {
        return files;
    }
}
