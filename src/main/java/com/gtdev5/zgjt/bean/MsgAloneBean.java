/*
 * greenDAO entity for a single message row with a number, mold, text, read flag, state and an
 * extra string. The seven-argument constructor sets every field. The four-argument one leaves
 * hasread false, state 0 and otherString null.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class MsgAloneBean {

    /**
     * Passing null for a new row lets autoincrement assign the key on insert. A fixed value
     * overwrites or clashes with an existing row.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * A plain int separate from _id, so nothing ties it to the row's key or keeps it unique.
     */
    private int num;
    private String mold;
    private String text;
    private boolean hasread;
    /**
     * No range is checked here, and a row built with the four-argument constructor keeps 0.
     */
    private int state;
    private String otherString;

    public MsgAloneBean() {
    }

    public MsgAloneBean(Long _id, int num, String mold, String text, boolean hasread, int state, String otherString) {
        this._id = _id;
        this.num = num;
        this.mold = mold;
        this.text = text;
        this.hasread = hasread;
        this.state = state;
        this.otherString = otherString;
    }

    /**
     * Fills only the first four fields, so a row saved from here has hasread false and otherString
     * null.
     */
    public MsgAloneBean(Long _id, int num, String mold, String text) {
        this._id = _id;
        this.num = num;
        this.mold = mold;
        this.text = text;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getMold() {
        return mold;
    }

    public void setMold(String mold) {
        this.mold = mold;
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

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getOtherString() {
        return otherString;
    }

    public void setOtherString(String otherString) {
        this.otherString = otherString;
    }
}
