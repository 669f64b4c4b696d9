/*
 * Serializable charge line: the receivable id it refers to, the charge item and its amount. The
 * amount stays a string, so no rounding or parsing happens here.
 */
package lib.goaltall.core.common_moudle.entrty.welcome;

import java.io.Serializable;

public class DeferChargeInfoChildList implements Serializable {

    private String payableId;//应收ID
    private String project;//收费项目
    private String money;//金额

    public String getPayableId() {
        return payableId;
    }

    public void setPayableId(String payableId) {
        this.payableId = payableId;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
