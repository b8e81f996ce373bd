/*
 * greenDAO entity whose only column is the autoincrement _id, null before insert.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class NewFriendBean {

    @Id(autoincrement = true)
    private Long _id;

    public NewFriendBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
