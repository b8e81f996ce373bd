/*
 * Serializable holder of a single picture URL, with a getter and a setter.
 */
package com.gtdev5.zgjt.suggest.bean;

import java.io.Serializable;

/**
 * A picture in a feedback reply.
 */
public class ImageBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
