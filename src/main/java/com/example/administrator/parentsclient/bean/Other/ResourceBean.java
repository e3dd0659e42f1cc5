/*
 * Holds the name of one resource category, stored and returned unchanged by its getter and setter.
 */
package com.example.administrator.parentsclient.bean.Other;

/**
 * 资源推荐的一个分类（一个标签页）
 */
public class ResourceBean {
    private String resourceTypeName;

    public String getResourceTypeName() {
        return resourceTypeName;
    }

    public void setResourceTypeName(String resourceTypeName) {
        this.resourceTypeName = resourceTypeName;
    }
}
