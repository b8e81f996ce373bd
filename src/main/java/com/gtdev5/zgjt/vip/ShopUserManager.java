/*
 * Keeps the list of shop users loaded from the database when the singleton is created, with an
 * empty list when the load gives null. getShopUser queries the database directly, while getList,
 * randomShopUser and updateShopUser work on the in-memory list. Additions and updates write
 * through to the database.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.bean.ShopUserBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShopUserManager {

    private Context context;
    private static ShopUserManager instance;

    private List<ShopUserBean> shopUsers;

    private ShopUserManager(Context context) {
        this.context = context;
        shopUsers = DbHelper.loadAllShopUsers();
        if (shopUsers == null)
            shopUsers = new ArrayList<>();
    }

    public static ShopUserManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ShopUserManager.class) {
                if (instance == null)
                    instance = new ShopUserManager(context);
            }
        }
        return instance;
    }

    public ShopUserBean getShopUser(Long uid) {
        // A uid with no stored shop user gets a new bean holding that uid, the app name, and the
        // icon resource id as a string; that bean is added to neither the list nor the database. A
        // uid that is found is queried twice.
        return DbHelper.getShopUser(uid) != null ? DbHelper.getShopUser(uid) : new ShopUserBean(uid, context.getResources().getString(R.string.app_name), String.valueOf(R.mipmap.icon_ztgt));
    }

    public List<ShopUserBean> getList() {
        return shopUsers;
    }

    public void updateShopUser(ShopUserBean shopUserBean) {
        if (shopUserBean != null) {
            for (ShopUserBean bean : shopUsers) {
                if (bean.get_id().equals(shopUserBean.get_id())) {
                    // Replaces the first list entry with the same _id and writes it with
                    // DbHelper.updateShopUser; an unmatched _id updates nothing.
                    shopUsers.set(shopUsers.indexOf(bean), shopUserBean);
                    DbHelper.updateShopUser(shopUserBean);
                    break;
                }
            }
        }
    }

    public ShopUserBean randomShopUser() {
        Random random = new Random();
        // Picks uniformly from the in-memory list and returns null when the list is empty, which
        // avoids nextInt(0).
        return shopUsers.size() != 0 ? shopUsers.get(random.nextInt(shopUsers.size())) : null;
    }

    public void addShopUser(ShopUserBean shopUser) {
        if (shopUser != null) {
            shopUsers.add(shopUser);
            // The database write is insert-or-replace, while the list is always appended to.
            DbHelper.insertOrReplaceShopUser(shopUser);
        }
    }
}
