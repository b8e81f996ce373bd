/*
 * greenDAO entity carrying just the autoincrement _id, which remains null until inserted.
 */
package com.gtdev5.zgjt.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TransactionRecordBean {

    @Id(autoincrement = true)
    private Long _id;

    public TransactionRecordBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
