/*
 * Hosts two WxShotFragment pages in a ViewPager linked to a TabLayout whose tabs use a custom
 * icon-and-text view. initData builds parallel fragment and title lists, hands them to
 * MainPagerAdapter, links the tabs to the pager, and then sets each tab's starting look. The tab
 * listener swaps the icon and text colour when selection changes and moves the pager to the chosen
 * tab.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.MainPagerAdapter;
import com.gtdev5.zgjt.base.Base2Activity;
import com.gtdev5.zgjt.ui.fragment.WxShotFragment;

import java.util.ArrayList;

public class WxShotListNewActivity extends Base2Activity implements AdapterView.OnItemClickListener {

    /**
     * Index i of this list pairs with index i of tabTitles in the pager adapter.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> tabTitles = new ArrayList<>();
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void initParams() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_wx_shot;
    }

    @Override
    protected void initViews() {
        setTitleText("");
        tabLayout = (TabLayout) findViewById(R.id.add_file_tb);
        viewPager = (ViewPager) findViewById(R.id.add_file_vp);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {
        WxShotFragment fragment1 = new WxShotFragment("");
        WxShotFragment fragment2 = new WxShotFragment("");
        fragments.add(fragment1);
        fragments.add(fragment2);

        tabTitles.add("");
        tabTitles.add("");

        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());
        adapter.setData(fragments, tabTitles);
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, so getTabAt below finds a tab for each index.
        tabLayout.setupWithViewPager(viewPager);
        // Hides the default underline; selection is shown only through each tab's custom icon and
        // text.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Gives each tab the custom layout. Tab 0 starts selected with the wx_wx1 icon and tab 1
        // starts unselected with wx_money0, matching the pager's first page. Every tab then gets
        // its title.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_wx_fragment);
            switch (i) {
                case 0:
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                    textView.setSelected(true);
                    textView.setTextColor(Color.parseColor(""));
                    ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                    imageView.setImageResource(R.mipmap.wx_wx1);
                    break;
                case 1:
                    textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                    textView.setSelected(false);
                    textView.setTextColor(Color.parseColor(""));
                    imageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                    imageView.setImageResource(R.mipmap.wx_money0);
                    break;
            }
            // The custom view replaces the default tab label, so the title has to be written into
            // its text view.
            TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
            textView.setText(tabTitles.get(i));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                textView.setSelected(true);
                switch (tab.getPosition()) {
                    case 0:
                        imageView.setImageResource(R.mipmap.wx_wx1);
                        textView.setTextColor(Color.parseColor(""));
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.wx_money1);
                        textView.setTextColor(Color.parseColor(""));
                        break;
                }
                // Moves the pager to the chosen tab from within this listener.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tab_tv);
                ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.tab_iv);
                textView.setSelected(false);
                switch (tab.getPosition()) {
                    case 0:
                        imageView.setImageResource(R.mipmap.wx_wx0);
                        textView.setTextColor(Color.parseColor(""));
                        break;
                    case 1:
                        imageView.setImageResource(R.mipmap.wx_money0);
                        textView.setTextColor(Color.parseColor(""));
                        break;
                }
            }

            // Tapping the current tab again leaves its look and the page unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }
}
