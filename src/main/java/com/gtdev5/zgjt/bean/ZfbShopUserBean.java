/*
 * greenDAO entity for a shop user row with name and image plus type, account, realName and a
 * verified flag. _id is null until insert, type defaults to 0 and verified to false when built
 * with the no-arg constructor.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ZfbShopUserBean {

    @Id(autoincrement = true)
    private Long _id;
    private String name;
    private String image;
    /**
     * A plain int with no range check here.
     */
    private int type;
    private String account;
    private String realName;
    /**
     * Read through getVerified rather than an is-getter.
     */
    private boolean verified;

    public ZfbShopUserBean() {
    }

    /**
     * Argument order is (_id, name, image, type, account, realName, verified). name, image,
     * account and realName are all Strings, so any two can be swapped without a compile error.
     */
    public ZfbShopUserBean(Long _id, String name, String image, int type, String account, String realName, boolean verified) {
        this._id = _id;
        this.name = name;
        this.image = image;
        this.type = type;
        this.account = account;
        this.realName = realName;
        this.verified = verified;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public boolean getVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }
}
