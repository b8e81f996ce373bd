/*
 * Holds the payment records loaded from the database when the singleton is created. getList and
 * findById work on the in-memory list, which getList exposes as the same object. Additions,
 * updates, removals and clearing change both that list and the database.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.bean.WxPayBean;

import java.util.List;

public class WxPayManager {

    private Context context;
    private static WxPayManager instance;

    private List<WxPayBean> wxPayList;

    private WxPayManager(Context context) {
        this.context = context;
        loadData();
    }

    public static WxPayManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WxPayManager.class) {
                if (instance == null)
                    instance = new WxPayManager(context);
            }
        }
        return instance;
    }

    private void loadData() {
        wxPayList = DbHelper.loadAllWxPays();
    }

    public WxPayBean findById(Long id) {
        for (WxPayBean pay : wxPayList) {
            if (pay.get_id().equals(id)) {
                return pay;
            }
        }
        return null;
    }

    public List<WxPayBean> getList() {
        return wxPayList;
    }

    public void addPay(WxPayBean bean) {
        DbHelper.insertEntity(bean);
        wxPayList.add(bean);
    }

    public void clearAll() {
        wxPayList.clear();
        DbHelper.deleteAllWxPays();
    }

    public void updatePay(WxPayBean bean) {
        // A bean without an _id is ignored. Otherwise the database row is written first, then
        // every list entry with the same _id is replaced.
        if (bean.get_id() != null) {
            DbHelper.updateEntity(bean);
            for (int i = 0; i < wxPayList.size(); i++) {
                if (wxPayList.get(i).get_id().equals(bean.get_id())) {
                    wxPayList.set(i, bean);
                }
            }
        }
    }

    public void removePay(Long id) {
        // Only the first matching entry is removed and deleted. return leaves the loop at once, so
        // the changed list is not iterated further, and an unknown id touches neither the list nor
        // the database.
        for (WxPayBean bean : wxPayList) {
            if (bean.get_id().equals(id)) {
                wxPayList.remove(bean);
                DbHelper.deleteWxPay(id);
                return;
            }
        }
    }
}
