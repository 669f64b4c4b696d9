/*
 * Plain holder for two strings, each set and read only through its own getter and setter, with no
 * checks on either value.
 */
package com.velnovan.smart.hwdelivery.model;

/**
 * 登录用户: id 为用户 uid, token 为登录令牌
 */
public class UserBean {

    private String id;
    private String token;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
