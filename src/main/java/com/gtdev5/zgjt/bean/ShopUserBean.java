/*
 * greenDAO entity for a shop user row with a name and an image string. _id is null until insert.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ShopUserBean {

    @Id(autoincrement = true)
    private Long _id;
    private String name;
    /**
     * Kept as plain text, and nothing here checks its form.
     */
    private String image;

    public ShopUserBean() {
    }

    /**
     * Both Strings are positional, so swapping name and image compiles without error.
     */
    public ShopUserBean(Long _id, String name, String image) {
        this._id = _id;
        this.name = name;
        this.image = image;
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
}
