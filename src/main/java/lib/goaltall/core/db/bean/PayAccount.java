/*
 * Serializable payment account holding an id, a balance, a state and a signature, all as strings.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 支付账户：accountState 为 "正常" 时可用
 */
public class PayAccount implements Serializable {

    private String id;
    /**
     * Balance is text, so any comparison or sum needs parsing and keeps the precision that was
     * received.
     */
    private String balance;
    /**
     * Usability rests on comparing this text; this class makes no such check itself.
     */
    private String accountState;
    private String signature;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getAccountState() {
        return accountState;
    }

    public void setAccountState(String accountState) {
        this.accountState = accountState;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
