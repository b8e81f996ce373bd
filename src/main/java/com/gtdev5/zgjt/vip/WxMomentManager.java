/*
 * Manages moment posts in the inherited dataList plus four page settings kept in shared
 * preferences under the "wm_" keys: background path, unread image, own uid and unread count.
 * loadData reads the posts from the database and the settings from preferences, and each setter
 * updates its field and writes the same key. isSetupComplete combines the settings to tell whether
 * the page has all it needs.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.db.DbHelper;
import com.gtdev5.zgjt.base.BaseManager;
import com.gtdev5.zgjt.bean.WxMomentBean;
import com.gtdev5.zgjt.util.SharedPrefsUtil;

import java.util.ArrayList;

public class WxMomentManager extends BaseManager<WxMomentBean> {

    private static WxMomentManager instance;

    //朋友圈背景等数据
    private String bgPath;
    /**
     * Both ids use -1 to mean not set, which is the default loadData reads and the value
     * isSetupComplete checks against.
     */
    private Long notReadImg;
    private Long myUid;
    private int notReadNum = 0;

    private WxMomentManager(Context context) {
        this.context = context;
        loadData();
    }

    public static WxMomentManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WxMomentManager.class) {
                if (instance == null)
                    instance = new WxMomentManager(context);
            }
        }
        return instance;
    }

    @Override
    protected void loadData() {
        dataList = DbHelper.loadAllWxMoments();
        if (dataList == null)
            dataList = new ArrayList<>();

        // The casts require the stored values to have these types: a String, two Longs and an int,
        // as the setters below write them.
        bgPath = (String) SharedPrefsUtil.get(context, "wm_bg_path","");
        notReadImg = (Long) SharedPrefsUtil.get(context, "wm_notread_img",-1L);
        myUid = (Long) SharedPrefsUtil.get(context, "wm_my_uid",-1L);
        notReadNum = (int) SharedPrefsUtil.get(context, "wm_notread_num",0);
    }

    public void setNotReadNum(int notReadNum) {
        this.notReadNum = notReadNum;
        SharedPrefsUtil.put(context, "wm_notread_num", notReadNum);
    }

    public void updateMoment(WxMomentBean momentBean) {
        if (momentBean != null) {
            for (WxMomentBean bean : dataList) {
                if (bean.get_id().equals(momentBean.get_id())) {
                    dataList.set(dataList.indexOf(bean), momentBean);
                    DbHelper.updateEntity(momentBean);
                    break;
                }
            }
        }
    }

    public void removeMoment(Long id) {
        if (id != null) {
            for (WxMomentBean bean : dataList) {
                if (bean.get_id().equals(id)) {
                    // break stops the for-each right after the removal, before the changed list
                    // would throw ConcurrentModificationException on the next step.
                    dataList.remove(bean);
                    DbHelper.deleteWxMoment(id);
                    break;
                }
            }
        }
    }

    public void setBgPath(String bgPath) {
        this.bgPath = bgPath;
        SharedPrefsUtil.put(context, "wm_bg_path", bgPath);
    }

    public WxMomentBean findMoment(Long id) {
        for (WxMomentBean bean : dataList) {
            if (bean.get_id().equals(id)) {
                return bean;
            }
        }
        return null;
    }

    public void addMoment(WxMomentBean wxMomentBean) {
        if (wxMomentBean != null) {
            dataList.add(wxMomentBean);
            DbHelper.insertEntity(wxMomentBean);
        }
    }

    public void clearAll() {
        DbHelper.deleteAllWxMoments();
        dataList.clear();
    }

    public void setNotReadImg(Long notReadImg) {
        this.notReadImg = notReadImg;
        SharedPrefsUtil.put(context, "wm_notread_img", notReadImg);
    }

    public String getBgPath() {
        return bgPath;
    }

    public void setMyUid(Long myUid) {
        this.myUid = myUid;
        SharedPrefsUtil.put(context, "wm_my_uid", myUid);
    }

    public Long getNotReadImg() {
        return notReadImg;
    }

    public Long getMyUid() {
        return myUid;
    }

    public int getNotReadNum() {
        return notReadNum;
    }

    /**
     * 朋友圈页面数据是否设置完毕
     * (即：设置了封面：封面未设置就是空
     * 设置了未读消息。消息和头像都未设置就没数据
     */
    public boolean isSetupComplete(){
        // Needs a non-empty background path and a set uid; an unread image is required only when
        // the unread count is positive. Example: path "a.jpg", uid 5, count 3 and image -1 gives
        // false; with count 0 the same values give true.
        return !"".equals(bgPath) && myUid != -1 && ((notReadNum > 0 && notReadImg != -1) || notReadNum <= 0);
    }
}
