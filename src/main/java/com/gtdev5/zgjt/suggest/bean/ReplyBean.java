/*
 * Data for one message in a reply thread: time, text, images and staff, plus a type that decides
 * its side in the list. RIGHT (1) or LEFT (2) is stored in type, and getItemType returns it, so a
 * multi-item adapter can pick the matching layout. Serializing it also needs the img list and its
 * ImageBean elements to be serializable.
 */
package com.gtdev5.zgjt.suggest.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ReplyBean implements MultiItemEntity, Serializable {
    private String addtime;
    private String describe;
    private List<ImageBean> img;
    private String staff;
    private int type;
    public static final int RIGHT = 1;//右边的布局
    public static final int LEFT = 2;//左边的布局

    public String getAddtime() {
        return addtime;
    }

    public String getDescribe() {
        return describe;
    }

    public List<ImageBean> getImg() {
        return img;
    }

    /**
     * Returns the same field as getType, so a type outside RIGHT and LEFT reaches the adapter
     * unchanged.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getStaff() {
        return staff;
    }

    public int getType() {
        return type;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setImg(List<ImageBean> img) {
        this.img = img;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public void setType(int type) {
        this.type = type;
    }
}
