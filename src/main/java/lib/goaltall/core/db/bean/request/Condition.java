/*
 * Carries one query filter as three strings: a column name, a rule type and a value. The class
 * keeps no list of allowed rule types and does no validation. All three fields stay null when the
 * no-arg constructor is used until the setters fill them.
 */
package lib.goaltall.core.db.bean.request;

/**
 * 描述：查询条件
 */

public class Condition {

    private String colName;
    private String ruleType;
    private String value;

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getColName() {
        return colName;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRuleType() {
        return ruleType;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public Condition(String colName, String ruleType, String value) {
        this.colName = colName;
        this.ruleType = ruleType;
        this.value = value;
    }

    public Condition() {
    }
}
