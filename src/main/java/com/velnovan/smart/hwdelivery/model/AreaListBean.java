/*
 * Plain id and name pair for an area; both are null until set.
 */
package com.velnovan.smart.hwdelivery.model;

/**
 * 取餐/送餐区域
 */
public class AreaListBean {

    private String id;
    private String areaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
