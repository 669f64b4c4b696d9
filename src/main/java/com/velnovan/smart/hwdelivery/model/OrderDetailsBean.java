/*
 * Holds the fields of one order detail line as data, with a plain getter and setter for each field
 * and no logic. Amounts and counts are mostly doubles, some values such as allNum, allGoodsAmount
 * and goodsPrice are kept as Strings, and many fields are typed only as Object. Because it
 * implements Serializable, whole instances can be written with Java serialization.
 */
package com.velnovan.smart.hwdelivery.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's structure; adding,
 * removing or retyping a field changes it, and data serialized before the change then fails to
 * deserialize.
 */
public class OrderDetailsBean implements Serializable {


    /**
     * Kept as a String, so callers must parse it before doing arithmetic, and a non-numeric value
     * only shows up when it is parsed.
     */
    private String allNum;
    private String allGoodsAmount;//单个商品总价格

    /**
     * The Object-typed fields take whatever runtime type the code filling them supplies, so
     * callers must check the type or cast before use; toString on a null value throws.
     */
    private Object actualReceiveTime;
    /**
     * The double fields hold 0.0 until they are set, so an amount that was never filled in cannot
     * be told apart from a real zero.
     */
    private double backAmount;
    private Object backNumber;
    private Object backState;
    private Object backTime;
    private Object backType;
    private String createTime;
    private Object createUser;
    private String deliveryMode;
    private Object depotCode;
    private Object depotName;
    private double discountAmount;
    private String goodId;
    private double goodsAmount;
    private String goodsCode;
    private String goodsCompany;
    private String goodsName;
    /**
     * The unit price is a String while goodsAmount, discountAmount and totalAmount are doubles, so
     * comparing or adding them needs a conversion first.
     */
    private String goodsPrice;
    private String goodsType;
    private Object goodsUrl;
    private String id;
    private double kdDiscountAmount;
    private Object merchantId;
    private String modifyTime;
    private Object modifyUser;
    private Object noDepotExplain;
    /**
     * The quantity is a double, so a count of two prints as "2.0" unless it is converted to an
     * integer or formatted for display.
     */
    private double number;
    private Object orderCode;
    private String orderDetailsCode;
    private double packCharge;
    private Object parcelCode;
    private Object propertyName;
    private String specification;
    private String state;
    private Object syncTag;
    private Object syncTime;
    private double totalAmount;
    private String typeCode;

    /**
     * Each getter and setter pair uses the field's exact name, so any accessor-based JSON mapper
     * ties the property name to it; renaming an accessor changes the property it maps.
     */
    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getAllGoodsAmount() {
        return allGoodsAmount;
    }

    public void setAllGoodsAmount(String allGoodsAmount) {
        this.allGoodsAmount = allGoodsAmount;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    /**
     * The pack charge is stored separately from totalAmount, and nothing in this class adds one to
     * the other.
     */
    public double getPackCharge() {
        return packCharge;
    }

    public void setPackCharge(double packCharge) {
        this.packCharge = packCharge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Object getCreateUser() {
        return createUser;
    }

    public void setCreateUser(Object createUser) {
        this.createUser = createUser;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Object getModifyUser() {
        return modifyUser;
    }

    public void setModifyUser(Object modifyUser) {
        this.modifyUser = modifyUser;
    }

    public Object getActualReceiveTime() {
        return actualReceiveTime;
    }

    public void setActualReceiveTime(Object actualReceiveTime) {
        this.actualReceiveTime = actualReceiveTime;
    }

    public double getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
    }

    public Object getBackNumber() {
        return backNumber;
    }

    public void setBackNumber(Object backNumber) {
        this.backNumber = backNumber;
    }

    public Object getBackState() {
        return backState;
    }

    public void setBackState(Object backState) {
        this.backState = backState;
    }

    public Object getBackTime() {
        return backTime;
    }

    public void setBackTime(Object backTime) {
        this.backTime = backTime;
    }

    public Object getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Object merchantId) {
        this.merchantId = merchantId;
    }

    public Object getBackType() {
        return backType;
    }

    public void setBackType(Object backType) {
        this.backType = backType;
    }

    public String getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public Object getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(Object depotCode) {
        this.depotCode = depotCode;
    }

    public Object getDepotName() {
        return depotName;
    }

    public void setDepotName(Object depotName) {
        this.depotName = depotName;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCompany() {
        return goodsCompany;
    }

    public void setGoodsCompany(String goodsCompany) {
        this.goodsCompany = goodsCompany;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public double getKdDiscountAmount() {
        return kdDiscountAmount;
    }

    public void setKdDiscountAmount(double kdDiscountAmount) {
        this.kdDiscountAmount = kdDiscountAmount;
    }

    public Object getNoDepotExplain() {
        return noDepotExplain;
    }

    public void setNoDepotExplain(Object noDepotExplain) {
        this.noDepotExplain = noDepotExplain;
    }

    public double getNumber() {
        return number;
    }

    public void setNumber(double number) {
        this.number = number;
    }

    public String getOrderDetailsCode() {
        return orderDetailsCode;
    }

    public void setOrderDetailsCode(String orderDetailsCode) {
        this.orderDetailsCode = orderDetailsCode;
    }

    public Object getParcelCode() {
        return parcelCode;
    }

    public void setParcelCode(Object parcelCode) {
        this.parcelCode = parcelCode;
    }

    public Object getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(Object propertyName) {
        this.propertyName = propertyName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Object getSyncTag() {
        return syncTag;
    }

    public void setSyncTag(Object syncTag) {
        this.syncTag = syncTag;
    }

    public Object getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Object syncTime) {
        this.syncTime = syncTime;
    }

    /**
     * The total is stored as it is set; this class never computes it from the price, the quantity
     * or the discounts.
     */
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
       this.typeCode = typeCode;
    }

    public Object getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(Object orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * The accessor is named after the field goodId, so a mapper that goes by accessor names
     * expects the property "goodId", not "goodsId".
     */
    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    /**
     * Typed as Object like the other loosely typed fields, so code that shows the image must
     * convert it to a String first.
     */
    public Object getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(Object goodsUrl) {
        this.goodsUrl = goodsUrl;
    }
}
