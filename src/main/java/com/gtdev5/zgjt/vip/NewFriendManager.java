/*
 * Manages new-friend entries through the context and dataList it inherits from BaseManager.
 * loadData fills dataList from the database when the singleton is created and guarantees a
 * non-null list. Updates, removals and additions keep the list and the database in step, while
 * findFriend reads only the list.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.base.BaseManager;
import com.gtdev5.zgjt.bean.NewFriendBean;

import java.util.ArrayList;

public class NewFriendManager extends BaseManager<NewFriendBean> {

    private static NewFriendManager instance;

    private NewFriendManager(Context context) {
        this.context = context;
        loadData();
    }

    public static NewFriendManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NewFriendManager.class) {
                if (instance == null)
                    instance = new NewFriendManager(context);
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        // An empty list is put in place of null so that the iterating methods below never meet a
        // null dataList.
        dataList = DbHelper.loadAllNewFriends();
        if (dataList == null)
            dataList = new ArrayList<>();
    }

    public void updateFriend(NewFriendBean friend) {
        if (friend != null) {
            for (NewFriendBean bean : dataList) {
                if (bean.get_id().equals(friend.get_id())) {
                    // indexOf finds the first element equal to bean. set replaces it without
                    // changing the list size, and break ends the loop after the first matching
                    // _id.
                    dataList.set(dataList.indexOf(bean), friend);
                    DbHelper.updateEntity(friend);
                    break;
                }
            }
        }
    }

    public void removeFriend(Long fid) {
        if (fid != null) {
            for (int i = 0; i < dataList.size(); i++) {
                // fid.equals is used so an entry whose _id is null gives false here instead of
                // throwing; each matching entry is removed from the list, followed by a database
                // delete for fid.
                if (fid.equals(dataList.get(i).get_id())) {
                    dataList.remove(i);
                    DbHelper.deleteNewFriend(fid);
                }
            }
        }
    }

    public NewFriendBean findFriend(Long fid) {
        for (NewFriendBean bean : dataList) {
            if (bean.get_id().equals(fid)) {
                return bean;
            }
        }
        return null;
    }

    public void addFriend(NewFriendBean newFriendBean) {
        // A null bean is ignored, and neither the list nor the database is touched.
        if (newFriendBean != null) {
            dataList.add(newFriendBean);
            DbHelper.insertEntity(newFriendBean);
        }
    }
}
