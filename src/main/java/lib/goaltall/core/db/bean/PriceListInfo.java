/*
 * Single-field holder for the price list body; nothing here escapes or parses it.
 */
package lib.goaltall.core.db.bean;

/**
 * 维修价目表，content 为 html
 */
public class PriceListInfo {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
