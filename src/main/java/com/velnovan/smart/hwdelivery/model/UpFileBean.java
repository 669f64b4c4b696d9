/*
 * Holds one string field, read and written only through its getter and setter.
 */
package com.velnovan.smart.hwdelivery.model;

/**
 * 上传文件结果: id 为文件id
 */
public class UpFileBean {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
