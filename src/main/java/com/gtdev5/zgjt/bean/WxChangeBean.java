/*
 * greenDAO entity for a row with title, time, charge and an isget flag. time and charge are
 * Strings, so sorting by them compares text rather than time or amount; for example, "9.00" sorts
 * after "10.00".
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class WxChangeBean {

    /**
     * Null until insert; pass null to the constructor for a new row.
     */
    @Id(autoincrement = true)
    private Long _id;
    private String title;
    private String time;
    private String charge;
    /**
     * False by default until setIsget(true) is called.
     */
    private boolean isget;

    public WxChangeBean() {
    }

    /**
     * Arguments go in field order; title, time and charge are all Strings, so a swap compiles
     * without error.
     */
    public WxChangeBean(Long _id, String title, String time, String charge, boolean isget) {
        this._id = _id;
        this.title = title;
        this.time = time;
        this.charge = charge;
        this.isget = isget;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public boolean getIsget() {
        return isget;
    }

    public void setIsget(boolean isget) {
        this.isget = isget;
    }
}
