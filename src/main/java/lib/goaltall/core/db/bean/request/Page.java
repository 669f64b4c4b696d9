/*
 * Holds the current page number and the page size.
 */
package lib.goaltall.core.db.bean.request;

/**
 * 描述：分页信息，页码从 1 开始
 */

public class Page {

    private int currPage;
    private int pageSize;

    /**
     * Leaves both fields 0, below the first page number 1, so currPage needs setting before use.
     */
    public Page() {
    }

    public Page(int currPage, int pageSize) {
        this.currPage = currPage;
        this.pageSize = pageSize;
    }

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
