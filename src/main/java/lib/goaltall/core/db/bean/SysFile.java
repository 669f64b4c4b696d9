/*
 * Describes one stored file as a serializable bean with plain accessors and a toString that prints
 * every field. Times are java.util.Date references kept exactly as passed, and no method validates
 * or converts a value.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;
import java.util.Date;

public class SysFile implements Serializable {

    private String fileType;
    private String srcName;
    /**
     * The setters keep the caller's Date object, so mutating that Date afterwards also changes
     * this record's time.
     */
    private Date modifyTime;
    private int isDelete;
    private String fileNo;
    private String fileurl;
    private String id;
    /**
     * An int, so sizes above 2,147,483,647 cannot be held.
     */
    private int fileSize;
    private Date createTime;
    /**
     * The explicit 0 is the same value Java would give by default.
     */
    private int flg = 0;

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileType() {
        return fileType;
    }

    public void setSrcName(String srcName) {
        this.srcName = srcName;
    }

    public String getSrcName() {
        return srcName;
    }

    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    public String getFileNo() {
        return fileNo;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public String getFileurl() {
        return fileurl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public int getFileSize() {
        return fileSize;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public int getFlg() {
        return flg;
    }

    public void setFlg(int flg) {
        this.flg = flg;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null shows as 'null', while dates print
        // through Date.toString(). For fileType "pdf" with nothing else set, the output starts
        // SysFile{fileType='pdf', srcName='null', modifyTime=null, isDelete=0.
        return "SysFile{" +
                "fileType='" + fileType + '\'' +
                ", srcName='" + srcName + '\'' +
                ", modifyTime=" + modifyTime +
                ", isDelete=" + isDelete +
                ", fileNo='" + fileNo + '\'' +
                ", fileurl='" + fileurl + '\'' +
                                ", id='" + id + '\'' +
                ", fileSize=" + fileSize +
                ", createTime=" + createTime +
                ", flg=" + flg +
                '}';
    }
}
