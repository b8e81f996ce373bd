/*
 * greenDAO entity for a bank card row, shown by BankCardAdapter. icon holds a drawable resource id
 * as text, which the adapter parses back with Integer.parseInt; name, last4 and tip are shown as
 * they are.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BankCardBean {

    /**
     * Null until the row is inserted; passing null in the constructor lets autoincrement assign
     * it.
     */
    @Id(autoincrement = true)
    private Long _id;
    /**
     * Must hold decimal digits of a resource id, or BankCardAdapter throws when it shows the card.
     */
    private String icon;
    private String name;
    private String last4;
    private String tip;

    public BankCardBean() {
    }

    /**
     * Arguments go in field order, and every String here can be swapped for another without a
     * compile error.
     */
    public BankCardBean(Long _id, String icon, String name, String last4, String tip) {
        this._id = _id;
        this.icon = icon;
        this.name = name;
        this.last4 = last4;
        this.tip = tip;
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
