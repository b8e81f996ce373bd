/*
 * Keeps bank cards in the database behind one shared instance. getAll reloads the list through
 * loadData on each call, and getById searches that fresh list. insert, update and deleteById write
 * straight through DbHelper without touching the list, so the next read picks up their changes.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.base.BaseManager;
import com.gtdev5.zgjt.bean.BankCardBean;
import com.gtdev5.zgjt.db.DbHelper;

import java.util.List;

/**
 * Singleton for bank cards. getAll reads the database on every call, so screens see changes made
 * elsewhere.
 */
public class BankCardManager extends BaseManager<BankCardBean> {

    private static BankCardManager instance;

    private BankCardManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's context is the one kept for the life of the instance.
     */
    public static BankCardManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BankCardManager.class) {
                if (instance == null)
                    instance = new BankCardManager(context);
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        // Fresh objects each time: an edit left unsaved must not show through the session's cache.
        BaseActivity.getDaoSession().getBankCardBeanDao().detachAll();
        dataList = DbHelper.loadAllBankCards();
    }

    public List<BankCardBean> getAll() {
        loadData();
        return dataList;
    }

    public BankCardBean getById(Long id) {
        for (BankCardBean bean : getAll()) {
            // equals compares the Long ids by value, so ids above 127 match too.
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void insert(BankCardBean bankCard) {
        DbHelper.insertEntity(bankCard);
    }

    public void update(BankCardBean bankCard) {
        DbHelper.updateEntity(bankCard);
    }

    public void deleteById(Long id) {
        DbHelper.deleteBankCard(id);
    }
}
