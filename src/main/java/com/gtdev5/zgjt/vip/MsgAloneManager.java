/*
 * Loads every standalone message from the database into a list when the singleton is created. New
 * messages go into that list and the database, and updates change the matching list entries before
 * writing them. The read helpers (text, read flag, mold, other string) go through findMessage,
 * which queries the database by id rather than searching the list. A missing message gives an
 * empty string for the text fields and true for hasRead.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.bean.MsgAloneBean;

import java.util.List;

public class MsgAloneManager {

    private Context context;
    private static MsgAloneManager instance;

    private List<MsgAloneBean> msgAloneList;

    private MsgAloneManager(Context context) {
        this.context = context;
        loadMessages();
    }

    public static MsgAloneManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MsgAloneManager.class) {
                if (instance == null)
                    instance = new MsgAloneManager(context);
            }
        }
        return instance;
    }

    private void loadMessages() {
        msgAloneList = DbHelper.loadAllMsgAlone();
    }

    public String getMsgText(Long id) {
        MsgAloneBean msg = findMessage(id);
        return msg != null ? msg.getText() : "";
    }

    public void addMessage(int num, String mold, String text) {
        addMessageBean(new MsgAloneBean(null, num, mold, text));
    }

    public void addMessageWithOther(int num, String mold, String text, String otherString) {
        addMessageBean(new MsgAloneBean(null, num, mold, text, true, 1, otherString));
    }

    public void addMessageBean(MsgAloneBean msg) {
        // The message is appended to the list before the database insert.
        msgAloneList.add(msg);
        DbHelper.insertMsgAlone(msg);
    }

    public void updateMessage(Long id, int num, String text) {
        // The loop does not stop at the first match, so every list entry with this _id is changed
        // and written. An id that is in the database but not in the list is not updated.
        for (MsgAloneBean msg : msgAloneList) {
            if (msg.get_id().equals(id)) {
                msg.setNum(num);
                msg.setText(text);
                DbHelper.updateEntity(msg);
            }
        }
    }

    public void updateMessageWithMold(Long id, int num, String mold, String text) {
        for (MsgAloneBean msg : msgAloneList) {
            if (msg.get_id().equals(id)) {
                msg.setNum(num);
                msg.setText(text);
                msg.setMold(mold);
                DbHelper.updateEntity(msg);
            }
        }
    }

    public void updateMessageFull(Long id, int num, String mold, String text, String otherString) {
        for (MsgAloneBean msg : msgAloneList) {
            if (msg.get_id().equals(id)) {
                msg.setNum(num);
                msg.setText(text);
                msg.setMold(mold);
                msg.setOtherString(otherString);
                DbHelper.updateEntity(msg);
            }
        }
    }

    public void saveMessage(MsgAloneBean bean) {
        // The passed bean, not the list entry, is written, and only when some list entry has the
        // same _id; the list keeps its own object, so it reflects the change only if it holds the
        // same instance.
        for (MsgAloneBean msg : msgAloneList) {
            if (msg.get_id().equals(bean.get_id()))
                DbHelper.updateEntity(bean);
        }
    }

    public boolean hasRead(Long id) {
        MsgAloneBean msg = findMessage(id);
        // An id with no stored message counts as read, so it is not treated as unread.
        return msg != null ? msg.getHasread() : true;
    }

    public String getMold(Long id) {
        MsgAloneBean msg = findMessage(id);
        return msg != null ? msg.getMold() : "";
    }

    public MsgAloneBean findMessage(Long id) {
        return DbHelper.getMsgAlone(id);
    }

    public String getOtherString(Long id) {
        MsgAloneBean msg = findMessage(id);
        return msg != null ? msg.getOtherString() : "";
    }
}
