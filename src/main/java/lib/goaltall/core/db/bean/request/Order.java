/*
 * Carries one sort instruction as a column name and an order type string, with no validation; the
 * no-arg constructor leaves both null for the setters to fill.
 */
package lib.goaltall.core.db.bean.request;

/**
 * 描述：排序条件
 */

public class Order {

    public Order(String colName, String orderType) {
        this.colName = colName;
        this.orderType = orderType;
    }

    public Order() {
    }

    private String colName;

    private String orderType;

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getColName() {
        return colName;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderType() {
        return orderType;
    }

}
