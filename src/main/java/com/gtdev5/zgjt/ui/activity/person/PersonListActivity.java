/*
 * Lists stored roles from the database in a ListView. initData picks the Alipay or WeChat table by
 * the type extra and copies each user's name and image into two parallel lists, which the inner
 * adapter reads at the same position. Any type other than zfb, including none, shows the WeChat
 * roles.
 */
package com.gtdev5.zgjt.ui.activity.person;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.ShopUserBean;
import com.gtdev5.zgjt.bean.ZfbShopUserBean;
import com.gtdev5.zgjt.db.DbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 角色库：type 为 "wx" 时列出微信角色，"zfb" 时列出支付宝角色
 */
public class PersonListActivity extends BaseActivity {
    private ListView personListView;

    /**
     * names and images stay the same length and share indices; the adapter's count comes from
     * names.
     */
    private List<String> names = new ArrayList<>();
    private List<String> images = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_list;
    }

    @Override
    protected void initViews() {
        initBack();
        personListView = (ListView) findViewById(R.id.lv_person);
    }

    @Override
    protected void initData() {
        // Calling equals on the literal means a missing type extra gives false instead of
        // throwing.
        if ("zfb".equals(getIntent().getStringExtra("type"))) {
            setTitleText("支付宝角色库");
            for (ZfbShopUserBean user : DbHelper.loadAllZfbShopUsers()) {
                names.add(user.getName());
                images.add(user.getImage());
            }
        } else {
            setTitleText("微信角色库");
            for (ShopUserBean user : DbHelper.loadAllShopUsers()) {
                names.add(user.getName());
                images.add(user.getImage());
            }
        }
        personListView.setAdapter(new PersonAdapter());
    }

    private class PersonAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id, which stays stable because the lists are filled
            // once.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when the ListView has no recycled one to hand back, and every
            // row is then refilled. The image text holds a drawable resource id in decimal and is
            // parsed with Integer.parseInt, which throws NumberFormatException on other text.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_person, parent, false);
            }
            ((ImageView) convertView.findViewById(R.id.iv_person_avatar)).setImageResource(Integer.parseInt(images.get(position)));
            ((TextView) convertView.findViewById(R.id.tv_person_name)).setText(names.get(position));
            return convertView;
        }
    }
}
