/*
 * Serializable row for one rider: a name and three int fields. userType and paymentStatus use the
 * codes in the class comment, and any other values are stored unchecked.
 */
package lib.goaltall.core.db.bean;

import java.io.Serializable;

/**
 * 校车乘车人：userType 1 为教工，paymentStatus 0 无需支付、1 已支付、2 未支付
 */
public class DriverListInfo implements Serializable {

    private String userName;
    private int userType;
    /**
     * Int with no range check; 0 until set.
     */
    private int ridNum;
    /**
     * Defaults to 0, which by the codes above means no payment is needed, so an unset status reads
     * that way.
     */
    private int paymentStatus;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getRidNum() {
        return ridNum;
    }

    public void setRidNum(int ridNum) {
        this.ridNum = ridNum;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }
}
