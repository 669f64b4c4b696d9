/*
 * Holds the display name of one row shown in the popup list.
 */
package com.support.core.db.entrty;

/**
 * 弹出列表的一项
 */
public class PopObj {

    private String name;

    public PopObj(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
