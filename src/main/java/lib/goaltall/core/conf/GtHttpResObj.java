/*
 * Envelope for calls whose data is one object, held as a map of field names to values rather than
 * the JSON string GtHttpResList uses.
 */
package lib.goaltall.core.conf;

import java.util.HashMap;

/**
 * 接口返回：data 为单个对象
 */
public class GtHttpResObj {

    private boolean flag;
    /**
     * Values are untyped Objects, so numbers, nested maps and lists need casting; null when not
     * set.
     */
    private HashMap<String, Object> data;
    private String message;
    private String shortMessage;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public HashMap<String, Object> getData() {
        return data;
    }

    public void setData(HashMap<String, Object> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getShortMessage() {
        return shortMessage;
    }

    public void setShortMessage(String shortMessage) {
        this.shortMessage = shortMessage;
    }
}
