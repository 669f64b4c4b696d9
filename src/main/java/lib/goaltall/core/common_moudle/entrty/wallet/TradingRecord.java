/*
 * Holds one trade's data as a mutable bean with no logic of its own. Every field has one getter
 * and one setter that read or assign it directly, so values pass through unchanged and nothing is
 * validated, defaulted or derived. Instances come from the implicit no-argument constructor with
 * every field null, and callers may fill them in any order. Implementing Serializable lets the
 * whole record, including its single Date field, be written to and read back from Java object
 * streams.
 */
package lib.goaltall.core.common_moudle.entrty.wallet;

import java.io.Serializable;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java computes the stream version from the class shape.
 * Adding, removing or retyping a field changes that version, and copies serialized before the
 * change will no longer read back.
 */
public class TradingRecord implements Serializable{

    private String trade_type;      //支付类型
    private String pay_state;       //支付状态

    private String nonce_str;
    private String modify_user;
    /**
     * modify_time is the only Date field, while create_time below is a String, so comparing or
     * ordering the two timestamps needs a conversion first.
     */
    private Date modify_time;
    private String sign;
    private String mch_id;

    private String body;
    private String prepay_id;
    /**
     * total_fee is kept as text, so no numeric range, sign or format is enforced here. Any
     * arithmetic on it must parse it first and handle null or non-numeric input.
     */
    private String total_fee;
    private String notify_result;

    private String id;
    private String attach;
    /**
     * key is stored and returned exactly like the other fields; the getter returns the raw value.
     */
    private String key;
    private String create_time;
    private String notify_url;
    private String spbill_create_ip;
    private String from_uid;
    private String pay_result;

    private String service_type;
    private String out_trade_no;
    private String appid;
    private String to_uid;
    private String create_user;
    private String order_result;

    /**
     * Bean property names follow the underscored accessors. For example, getPay_state yields the
     * property "pay_state", not "payState", so any name-based mapping must use the underscored
     * form.
     */
    public void setPay_state(String pay_state) {
        this.pay_state = pay_state;
    }

    public String getPay_state() {
        return pay_state;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setModify_user(String modify_user) {
        this.modify_user = modify_user;
    }

    public String getModify_user() {
        return modify_user;
    }

    /**
     * The Date reference is stored as given. A caller that later mutates that Date object
     * therefore also changes this record's modify_time.
     */
    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public String getMch_id() {
        return mch_id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setNotify_result(String notify_result) {
        this.notify_result = notify_result;
    }

    public String getNotify_result() {
        return notify_result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getAttach() {
        return attach;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Any string is accepted here, including null or an empty one, and nothing parses it as a
     * time.
     */
    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setSpbill_create_ip(String spbill_create_ip) {
        this.spbill_create_ip = spbill_create_ip;
    }

    public String getSpbill_create_ip() {
        return spbill_create_ip;
    }

    public void setFrom_uid(String from_uid) {
        this.from_uid = from_uid;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    public String getPay_result() {
        return pay_result;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_type() {
        return service_type;
    }

    /**
     * Nothing here checks that out_trade_no is non-null or unique across records.
     */
    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppid() {
        return appid;
    }

    /**
     * from_uid and to_uid are independent; nothing checks that both are set or that they differ.
     */
    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setOrder_result(String order_result) {
        this.order_result = order_result;
    }

    public String getOrder_result() {
        return order_result;
    }


}
