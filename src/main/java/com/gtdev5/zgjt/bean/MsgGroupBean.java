/*
 * greenDAO entity for a group message row with a uid, text, read flag, extra string and mold. uid
 * is a boxed Long and may be null.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MsgGroupBean {

    @Id(autoincrement = true)
    private Long _id;
    /**
     * Unboxing a null uid, for example in a comparison with a long, throws NullPointerException.
     */
    private Long uid;
    private String text;
    private boolean hasread;
    private String other;
    private String mold;

    public MsgGroupBean() {
    }

    /**
     * The order is (_id, uid, text, hasread, other, mold). Because other and mold are both
     * Strings, swapping them compiles without error, and mold comes last here but second in
     * MsgAloneBean.
     */
    public MsgGroupBean(Long _id, Long uid, String text, boolean hasread, String other, String mold) {
        this._id = _id;
        this.uid = uid;
        this.text = text;
        this.hasread = hasread;
        this.other = other;
        this.mold = mold;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getHasread() {
        return hasread;
    }

    public void setHasread(boolean hasread) {
        this.hasread = hasread;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
    }
}
