/*
 * Keeps one in-memory GroupInfo for a group chat. loadGroupInfo fills it once, taking the name,
 * member count, do-not-disturb flag, show-name flag and background path from shared preferences
 * and the member list from the database. Each setter changes the in-memory value and writes it
 * back under the same preference key, while member add, remove and update change both the list and
 * the database rows. getShopUsers resolves members to shop users and prunes members whose shop
 * user is gone; isMultiUser and randomShopUser both go through it.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;
import android.widget.Toast;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.bean.GroupInfo;
import com.gtdev5.zgjt.bean.GroupUserBean;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GroupChatManager {

    private Context context;
    /**
     * Created lazily by getInstance, which checks for null outside and again inside the class
     * lock; the Context passed on the first call is the one kept for every later use.
     */
    static GroupChatManager instance = null;

    //数据
    private GroupInfo groupInfo;

    private GroupChatManager(Context context) {
        this.context = context;
        loadGroupInfo();//加载数据
    }

    public static GroupChatManager getInstance(Context context) {
        if (instance == null) {
            synchronized (GroupChatManager.class) {
                if (instance == null)
                    instance = new GroupChatManager(context);
            }
        }
        return instance;
    }

    /**
     * 修改群成员人数，并持久化
     */
    public void setPeopleNum(int num) {
        groupInfo.setPeople_num(num);
        SharedPrefsUtil.put(context, "group_chat_num", num);
    }

    /**
     * 添加一个群成员
     */
    public void addUser(GroupUserBean groupUserBean) {
        // containsUser shows its "already in group" toast on a match, so adding a duplicate uid
        // shows that message and changes neither the list nor the database.
        if (!containsUser(groupUserBean.getUid())) {
            groupInfo.getUsers().add(groupUserBean);
            DbHelper.insertEntity(groupUserBean);
        }
    }

    /**
     * 修改聊天背景，并持久化
     */
    public void setChatBackgroundPath(String path) {
        groupInfo.setChat_background_path(path);
        SharedPrefsUtil.put(context, "group_chat_background", path);
    }

    /**
     * 修改群是否免打扰，并持久化
     */
    public void setMianDaRao(boolean mian_da_rao) {
        groupInfo.setMian_da_rao(mian_da_rao);
        SharedPrefsUtil.put(context, "group_chat_no_tip", mian_da_rao);
    }

    /**
     * 是否是多用户
     */
    public boolean isMultiUser() {
        // More than two resolved shop users counts as multi-user. Because this goes through
        // getShopUsers, calling it also deletes members whose shop user no longer exists.
        return getShopUsers().size() > 2;
    }

    /**
     * 群中已包含该用户
     */
    public boolean containsUser(Long uid) {
        // Matches on uid, and the first match shows a toast before returning true, so any
        // membership check that succeeds also shows that message to the user.
        for (GroupUserBean bean : groupInfo.getUsers()) {
            if (bean.getUid().equals(uid)) {
                Toast.makeText(context, context.getResources().getString(R.string.aleardgroupuser), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    /**
     * 删除群成员
     */
    public void removeUser(GroupUserBean groupUserBean) {
        // The list entry is removed by equality with the passed bean, while the database row is
        // deleted by its _id.
        groupInfo.getUsers().remove(groupUserBean);
        DbHelper.deleteGroupUser(groupUserBean.get_id());
    }

    public void removeUserById(Long id) {
        // Only the first list entry with a matching _id is removed; the database delete runs with
        // the id even when no list entry matched.
        for (int i = 0; i < groupInfo.getUsers().size(); i++) {
            if (groupInfo.getUsers().get(i).get_id().equals(id)) {
                groupInfo.getUsers().remove(i);
                break;
            }
        }
        DbHelper.deleteGroupUser(id);
    }

    /**
     * 修改群名字
     */
    public void setName(String name) {
        groupInfo.setName(name);
        SharedPrefsUtil.put(context, "group_chat_name", name);
    }

    /**
     * 是否显示名字
     */
    public void setIsShowName(boolean isShowNickname) {
        groupInfo.setIs_show_name(isShowNickname);
        SharedPrefsUtil.put(context, "group_chat_show_name",isShowNickname);
    }

    /**
     * 加载群资料数据
     */
    public void loadGroupInfo() {
        // Only the first call builds groupInfo, and the constructor already makes that call, so
        // later calls keep the existing object and do not re-read preferences. Defaults when
        // nothing is stored: the groupname string resource, 3 members, do-not-disturb off, names
        // hidden, and an empty background path.
        if (groupInfo == null) {
            this.groupInfo = new GroupInfo();
            this.groupInfo.setName((String) SharedPrefsUtil.get(context, "group_chat_name", context.getString(R.string.groupname)));
            this.groupInfo.setPeople_num((int) SharedPrefsUtil.get(context, "group_chat_num", 3));
            this.groupInfo.setMian_da_rao((Boolean) SharedPrefsUtil.get(context, "group_chat_no_tip", false));
            this.groupInfo.setIs_show_name((Boolean) SharedPrefsUtil.get(context, "group_chat_show_name", false));
            this.groupInfo.setChat_background_path((String) SharedPrefsUtil.get(context, "group_chat_background", ""));
            this.groupInfo.setUsers(DbHelper.loadAllGroupUsers());
        }
    }

    /**
     * 更新群成员数据
     */
    public void updateUser(GroupUserBean user) {
        // Looks up the member by _id and copies only the uid onto the held bean before writing it;
        // an unmatched _id changes nothing.
        for (GroupUserBean bean : groupInfo.getUsers()) {
            if (bean.get_id().equals(user.get_id())) {
                bean.setUid(user.getUid());
                DbHelper.updateEntity(bean);
                break;
            }
        }
    }

    /**
     * 获取群聊用户列表
     */
    public List<ShopUserBean> getShopUsers() {
        List<ShopUserBean> shopUserBeans = new ArrayList<>();
        List<GroupUserBean> users = getGroupInfo().getUsers();
        for (int i = 0; i < users.size(); i++) {
            GroupUserBean userBean = users.get(i);
            // A member whose uid has no shop user is removed from the group and the database as a
            // side effect, and the index steps back to the member that moved into its place.
            ShopUserBean shopUser = DbHelper.getShopUser(userBean.getUid());
            if (shopUser != null) {
                shopUserBeans.add(shopUser);
            }else {
                removeUser(userBean);
                // Example: with members A, B, C where B has no shop user, at i=1 B is removed and
                // C moves to index 1; i-- followed by the loop's i++ checks index 1 again, so C is
                // not skipped.
                i--;
            }
        }
        return shopUserBeans;
    }

    /**
     * 随机某个ShopUser
     */
    public ShopUserBean randomShopUser() {
        Random random = new Random();
        // An empty group returns null rather than calling nextInt(0).
        List<ShopUserBean> shopUsers = getShopUsers();
        return shopUsers.size() != 0 ? shopUsers.get(random.nextInt(shopUsers.size())) : null;
    }
}
