/*
 * greenDAO entity for a group member row. _id is the table's own autoincrement key and uid is a
 * separate Long, so no rule here stops two rows from sharing a uid.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class GroupUserBean {

    @Id(autoincrement = true)
    private Long _id;
    /**
     * A boxed Long, so it can be null; unboxing it in a comparison would then throw.
     */
    private Long uid;

    public GroupUserBean() {
    }

    public GroupUserBean(Long _id, Long uid) {
        this._id = _id;
        this.uid = uid;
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
}
