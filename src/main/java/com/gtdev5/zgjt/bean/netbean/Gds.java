/*
 * Mutable VIP item with gid, name, price and a select flag. select has a setter but no getter.
 */
package com.gtdev5.zgjt.bean.netbean;

/**
 * VIP商品
 */
public class Gds {
    private int gid;
    private String name;
    /**
     * Kept as text, so it must be parsed before any arithmetic.
     */
    private String price;
    private boolean select;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
