/*
 * Holds the main message list, loaded from the database when the singleton is created. getList
 * returns that same list object, so changes a caller makes to it change the manager's state.
 * Inserts go to the database before the list, and updates write the database and then replace the
 * matching list entries.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.bean.MsgWxMainBean;

import java.util.List;

public class MsgWxMainManager {

    private Context context;
    private static MsgWxMainManager instance;

    private List<MsgWxMainBean> msgWxMainList;

    private MsgWxMainManager(Context context) {
        this.context = context;
        loadMessages();
    }

    public static MsgWxMainManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgWxMainManager.class) {
                if (instance == null)
                    instance = new MsgWxMainManager(context);
            }
        }
        return instance;
    }

    private void loadMessages() {
        msgWxMainList = DbHelper.loadAllMsgWx();
    }

    public MsgWxMainBean findById(Long id) {
        // Searches only the in-memory list, so rows written to the database by other code are not
        // found.
        for (MsgWxMainBean msg : msgWxMainList) {
            if (msg.get_id().equals(id)) {
                return msg;
            }
        }
        return null;
    }

    public List<MsgWxMainBean> getList() {
        return msgWxMainList;
    }

    public void addMessage(MsgWxMainBean msg) {
        DbHelper.insertEntity(msg);
        msgWxMainList.add(msg);
    }

    public void clearAll() {
        msgWxMainList.clear();
        DbHelper.deleteAllMsgWx();
    }

    public void updateMessage(MsgWxMainBean bean) {
        // A bean without an _id is ignored completely. Otherwise the database row is updated
        // first, then every list entry with the same _id is replaced by the passed bean.
        if (bean.get_id() != null) {
            DbHelper.updateEntity(bean);
            for (int i = 0; i < msgWxMainList.size(); i++) {
                if (msgWxMainList.get(i).get_id().equals(bean.get_id())) {
                    msgWxMainList.set(i, bean);
                }
            }
        }
    }
}
