/*
 * Loads all group messages into a list when the singleton is created and appends new ones to both
 * that list and the database. Lookups by id go straight to the database through findMessage or
 * DbHelper, so the list only decides which ids updateMessage accepts. Missing messages give an
 * empty string for text, other and mold, and true for hasRead.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.bean.MsgGroupBean;
import com.gtdev5.zgjt.bean.ShopUserBean;

import java.util.List;

public class MsgGroupManager {

    private Context context;
    private static MsgGroupManager instance;

    private List<MsgGroupBean> msgGroupList;

    private MsgGroupManager(Context context) {
        this.context = context;
        loadMessages();
    }

    public static MsgGroupManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgGroupManager.class) {
                if (instance == null)
                    instance = new MsgGroupManager(context);
            }
        }
        return instance;
    }

    private void loadMessages() {
        msgGroupList = DbHelper.loadAllMsgGroups();
    }

    public ShopUserBean getShopUserByMsg(Long id) {
        // Takes two database lookups: the message, then the shop user for its uid. A missing
        // message gives null without the second lookup.
        MsgGroupBean bean = DbHelper.getMsgGroup(id);
        return bean != null ? DbHelper.getShopUser(bean.getUid()) : null;
    }

    public void addMessage(MsgGroupBean bean) {
        msgGroupList.add(bean);
        DbHelper.insertEntity(bean);
    }

    public String getMsgText(Long id) {
        MsgGroupBean msg = findMessage(id);
        return msg != null ? msg.getText() : "";
    }

    public void updateMessage(MsgGroupBean bean) {
        // Writes the passed bean once for each list entry with the same _id and leaves the list
        // entries themselves unchanged.
        for (MsgGroupBean msg : msgGroupList) {
            if (msg.get_id().equals(bean.get_id()))
                DbHelper.updateEntity(bean);
        }
    }

    public boolean hasRead(Long id) {
        MsgGroupBean msg = findMessage(id);
        return msg != null ? msg.getHasread() : true;
    }

    public String getOther(Long id) {
        MsgGroupBean msg = findMessage(id);
        return msg != null ? msg.getOther() : "";
    }

    public String getMold(Long id) {
        MsgGroupBean msg = findMessage(id);
        return msg != null ? msg.getMold() : "";
    }

    public MsgGroupBean findMessage(Long id) {
        return DbHelper.getMsgGroup(id);
    }
}
