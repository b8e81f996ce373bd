/*
 * Manages change records in the dataList inherited from BaseManager, which loadData fills from the
 * database and never leaves null. Add, update, remove and clear keep the list and the database in
 * step, and findChange reads only the list. getSortedList returns a separate copy ordered by its
 * time string from newest to oldest and leaves dataList in load and insertion order.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.base.BaseManager;
import com.gtdev5.zgjt.bean.WxChangeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WxChangeManager extends BaseManager<WxChangeBean> {

    private static WxChangeManager instance;

    private WxChangeManager(Context context) {
        this.context = context;
        loadData();
    }

    public static WxChangeManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WxChangeManager.class) {
                if (instance == null)
                    instance = new WxChangeManager(context);
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        dataList = DbHelper.loadAllWxChanges();
        if (dataList == null)
            dataList = new ArrayList<>();
    }

    public void updateChange(WxChangeBean changeBean) {
        if (changeBean != null) {
            for (WxChangeBean bean : dataList) {
                if (bean.get_id().equals(changeBean.get_id())) {
                    dataList.set(dataList.indexOf(bean), changeBean);
                    DbHelper.updateEntity(changeBean);
                    break;
                }
            }
        }
    }

    public void removeChange(Long id) {
        if (id != null) {
            for (WxChangeBean bean : dataList) {
                if (bean.get_id().equals(id)) {
                    // break is needed because removing an element inside a for-each makes the next
                    // iteration throw ConcurrentModificationException; it also means only the
                    // first match is removed.
                    dataList.remove(bean);
                    DbHelper.deleteWxChange(id);
                    break;
                }
            }
        }
    }

    public WxChangeBean findChange(Long id) {
        for (WxChangeBean bean : dataList) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void addChange(WxChangeBean wxChangeBean) {
        if (wxChangeBean != null) {
            dataList.add(wxChangeBean);
            DbHelper.insertEntity(wxChangeBean);
        }
    }

    public void clearAll() {
        DbHelper.deleteAllWxChanges();
        dataList.clear();
    }

    //按时间从新到旧排序
    public List<WxChangeBean> getSortedList() {
        // Sorts a copy by swapping: for each i, any later entry with a newer time is swapped into
        // i, so position i ends up holding the newest of the rest. Example: 10:00, 12:00, 11:00
        // becomes 12:00, 10:00, 11:00 at i=0, then 12:00, 11:00, 10:00 at i=1.
        List<WxChangeBean> list = new ArrayList<>();
        list.clear();
        list.addAll(dataList);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = i + 1; j < dataList.size(); j++) {
                try {
                    // Times must match "yyyy-MM-dd HH:mm:ss". When either time fails to parse,
                    // only that pair's comparison is skipped, with a printed stack trace, and the
                    // sort goes on.
                    if (format.parse(list.get(i).getTime()).before(format.parse(list.get(j).getTime()))) {
                        Collections.swap(list, i, j);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
