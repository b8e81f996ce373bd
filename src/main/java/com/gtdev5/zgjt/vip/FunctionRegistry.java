/*
 * Holds a fixed catalogue of function entries, one per id in FUNCTION_IDS, all with the same icon,
 * and turns "&"-joined id strings into lists of them. saveSelected writes such a string to shared
 * preferences under "often_use_ids", and getSelectedIds reads it back. Feeding that string to
 * getFunctionsByIds round-trips the user's choice.
 */
package com.gtdev5.zgjt.vip;

import android.content.Context;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.bean.FunctionBean;
import com.gtdev5.zgjt.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogue of the screenshot functions, looked up by "&"-separated id lists, and the user's
 * "often used" choice kept in shared preferences.
 */
public class FunctionRegistry {
    /**
     * The catalogue iterates in this order, because the map it fills is a LinkedHashMap.
     */
    private static final int[] FUNCTION_IDS = {9, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25,
            26, 27, 28, 29, 30, 31, 33, 34, 40, 41};
    private static FunctionRegistry instance;

    private Context context;
    private Map<Integer, FunctionBean> functions = new LinkedHashMap<>();

    private FunctionRegistry(Context context) {
        // The application context is kept, so the singleton doesn't hold on to an activity.
        this.context = context.getApplicationContext();
        for (int id : FUNCTION_IDS) {
            functions.put(id, new FunctionBean(id, R.mipmap.function_icon));
        }
    }

    public static synchronized FunctionRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new FunctionRegistry(context);
        }
        return instance;
    }

    public FunctionBean getFunction(int id) {
        return functions.get(id);
    }

    /**
     * Ids not in the catalogue and empty pieces are skipped, so "" gives an empty list.
     */
    public List<FunctionBean> getFunctionsByIds(String ids) {
        List<FunctionBean> list = new ArrayList<>();
        // A piece that isn't a number makes Integer.valueOf throw NumberFormatException, which
        // nothing here catches.
        for (String id : ids.split("&")) {
            FunctionBean bean = id.isEmpty() ? null : functions.get(Integer.valueOf(id));
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }

    public String getSelectedIds() {
        return (String) SharedPrefsUtil.get(context, "often_use_ids", "");
    }

    public void saveSelected(List<FunctionBean> selected) {
        StringBuilder ids = new StringBuilder();
        for (FunctionBean bean : selected) {
            // Each id is followed by "&", so ids 9 and 11 give "9&11&". On reading, split drops
            // the trailing empty piece, and an empty selection stores "".
            ids.append(bean.getF_id()).append("&");
        }
        SharedPrefsUtil.put(context, "often_use_ids", ids.toString());
    }

    /**
     * No screenshot editor screen is part of this app, so no function id has one.
     */
    public Class<?> getActivityClass(long id) {
        return null;
    }
}
