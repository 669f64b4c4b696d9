/*
 * Plain mutable response envelope with a getter and setter for each field. It does no parsing
 * itself, so data stays a JSON string for the caller to decode, and datas is a raw List whose
 * element type is never checked.
 */
package lib.goaltall.core.conf;

import java.util.List;

import lib.goaltall.core.db.bean.request.Page;

/**
 * 接口返回：flag 成败，data 单个对象（JSON 文本），datas 列表，page 分页，
 * shortMessage / message 提示；type 为 "loading" 时是上传进度
 */
public class GtHttpResList {

    /**
     * Primitive, so it stays false until set; an envelope without a flag reads as a failure.
     */
    private boolean flag;
    private String data;
    /**
     * Raw List with an erased element type: callers cast each element, and a wrong type only fails
     * at the cast.
     */
    private List datas;
    /**
     * Reuses the request Page type, so the returned paging holds only currPage and pageSize.
     */
    private Page page;
    private String message;
    private String shortMessage;
    private String type;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public List getDatas() {
        return datas;
    }

    public void setDatas(List datas) {
        this.datas = datas;
    }

    public Page getPage() {
        return page;
    }

    public void setPage(Page page) {
        this.page = page;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
