/*
 * Serializable record of one bank card: its id, the card number and the reserved phone number. All
 * are strings, so leading zeros and long digit runs survive unchanged.
 */
package lib.goaltall.core.common_moudle.entrty.wallet;

import java.io.Serializable;

public class BankCard implements Serializable {

    private String id;
    private String bankcardNo;//银行卡号
    private String telephone;//预留手机号

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
