/*
 * Holds one keyed data entry with plain accessors: id, key, value, display name, type, status,
 * sort order, a reference id, a remark and a select flag. The no-argument constructor leaves every
 * field at its default. The two-argument constructor fills only dataValue and dataName.
 */
package lib.goaltall.core.db.bean;

public class Dictionary {

    private String id;
    private String dataKey;//数据键名
    private String dataValue;
    private String dataName;//数据名称
    private String dataType;//类型
    /**
     * status and dataOrder are primitive ints, so an entry loaded without them cannot be told
     * apart from one explicitly set to 0.
     */
    private int status;//数据状态
    private int dataOrder;//数据排序
    private String dataRefId;//父数据id
    /**
     * select starts false and is independent of the stored data. It is the only boolean field, so
     * its getter follows the bean naming isSelect rather than getSelect.
     */
    private boolean select;
    private String remark;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Dictionary(){}

    /**
     * Leaves id, dataKey, dataType, dataRefId and remark null, and status and dataOrder at 0. For
     * example, new Dictionary("1", "Yes") has only dataValue "1" and dataName "Yes" set.
     */
    public Dictionary(String dataValue, String dataName) {
        this.dataValue = dataValue;
        this.dataName = dataName;
    }

    public void setDataValue(String dataValue) {
        this.dataValue = dataValue;
    }
    public String getDataValue() {
        return dataValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }
    public int getStatus() {
        return status;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
    public String getDataType() {
        return dataType;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }
    public String getDataName() {
        return dataName;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getId() {
        return id;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }
    public String getDataKey() {
        return dataKey;
    }

    public void setDataOrder(int dataOrder) {
        this.dataOrder = dataOrder;
    }
    public int getDataOrder() {
        return dataOrder;
    }

    public void setDataRefId(String dataRefId) {
        this.dataRefId = dataRefId;
    }
    public String getDataRefId() {
        return dataRefId;
    }

    /**
     * remark, like the other String fields, has no default and is returned as null until setRemark
     * runs.
     */
    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }
}
