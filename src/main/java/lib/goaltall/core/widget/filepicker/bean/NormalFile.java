/*
 * Describes one pickable file by its name, path and selection flag, and lets it pass between
 * Android components as a Parcel or through Java serialization. Two instances are equal when their
 * paths match; the name and the flag play no part in equality.
 */
package lib.goaltall.core.widget.filepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 一个可选的文件，按路径判断是否同一个
 */
public class NormalFile implements Parcelable, Serializable {

    private String name;
    private String path;
    private boolean selected;

    public NormalFile(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        // A file whose path is null equals no file, not even itself, while hashCode still places
        // every such file at 0.
        return o instanceof NormalFile && path != null && path.equals(((NormalFile) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        // The flag travels as one byte after the two strings, and createFromParcel reads in the
        // same order, so both sides must change together.
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<NormalFile> CREATOR = new Creator<NormalFile>() {
        @Override
        public NormalFile createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the name
            // and the second the path, matching the write order.
            NormalFile file = new NormalFile(in.readString(), in.readString());
            file.selected = in.readByte() != 0;
            return file;
        }

        @Override
        public NormalFile[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
