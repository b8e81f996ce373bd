/*
 * Builds the screenshot tools page: an auto-scrolling banner, three channel buttons that swap
 * grids of function tiles inside contentLayout, and a tab-linked ViewPager holding three child
 * fragments. onCreateView runs initViews (binds views, sets click handlers, loads the banner),
 * then initTabs (sets the ID strings and the default "wx" channel, and builds the pager), then
 * refreshChannel, which draws the sections for currentChannel. initTabs must run before any
 * section is drawn, because it assigns the ID strings and currentChannel that showChannelSections
 * reads. Tapping a tile looks up its activity class in FunctionRegistry and starts it with the
 * tile's id.
 */
package com.gtdev5.zgjt.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.FunctionAdapter;
import com.gtdev5.zgjt.adapter.MainPagerAdapter;
import com.gtdev5.zgjt.bean.netbean.Ads;
import com.gtdev5.zgjt.vip.FunctionRegistry;
import com.gtdev5.zgjt.vip.VipManager;
import com.gtdev5.zgjt.util.GlideImageLoader;
import com.gtdev5.zgjt.util.NetworkUtil;
import com.gtdev5.zgjt.widget.MaxGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotFragment extends Fragment implements View.OnClickListener{
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private LinearLayout weixinLayout, qqLayout, zfbLayout, contentLayout;
    private ImageView weixinIcon, qqIcon, zfbIcon;
    private TextView weixinTv, qqTv, zfbTitleTv;
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * Parallel lists: the title at index i labels the fragment at index i.
     */
    private ArrayList<Fragment> tabFragments = new ArrayList<>();

    /**
     * currentChannel is "wx", "qq" or "zfb", and onClick changes it; the four type strings are the
     * ID lists passed to getFunctionsByIds.
     */
    private String currentChannel, chatTypes, financeTypes, qqTypes, zfbTypes;
    private Banner banner;
    /**
     * A raw list holding each ad's getImg() value, in ad order.
     */
    private ArrayList bannerImages;
    private List<Ads> ads;


    private View rootView;

    private void initViews() {
        banner=(Banner) rootView.findViewById(R.id.jietu_banner);
        weixinLayout = (LinearLayout) rootView.findViewById(R.id.jietu_weixin);
        qqLayout = (LinearLayout) rootView.findViewById(R.id.jietu_qq);
        zfbLayout = (LinearLayout) rootView.findViewById(R.id.jietu_zfb);
        weixinTv = (TextView) rootView.findViewById(R.id.jietu_weixin_tv);
        qqTv = (TextView) rootView.findViewById(R.id.jietu_qq_tv);
        zfbTitleTv = (TextView) rootView.findViewById(R.id.jietu_zfb_tv);
        weixinIcon = (ImageView) rootView.findViewById(R.id.jietu_weixin_iv);
        qqIcon = (ImageView) rootView.findViewById(R.id.jietu_qq_iv);
        zfbIcon = (ImageView) rootView.findViewById(R.id.jietu_zfb_iv);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.jietu_framlayout);
        tabLayout = (TabLayout) rootView.findViewById(R.id.jietu_tab);
        viewPager = (ViewPager) rootView.findViewById(R.id.jietu_vp);

        weixinLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        zfbLayout.setOnClickListener(this);

        // Run here because it needs the banner view that was bound above.
        loadBanner();
    }

    /**
     * Inflates one section, fills its grid with the functions for idstring and appends it to
     * contentLayout. Sections stack in the order of the calls, and a null or empty title hides the
     * title row, as the "qq" and "zfb" sections do.
     */
    private void addSection(String title, String idstring) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_jietu_layout, null);
        LinearLayout titleLayout = (LinearLayout) itemView.findViewById(R.id.item_jietu_title);
        TextView titleTv = (TextView) itemView.findViewById(R.id.item_jietu_title_tv);
        if (title != null && !"".equals(title)) {
            titleLayout.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
        MaxGridView gridView = (MaxGridView) itemView.findViewById(R.id.item_jietu_gridview);
        FunctionAdapter functionAdapter = new FunctionAdapter(getContext());
        FunctionRegistry registry = FunctionRegistry.getInstance(getContext());
        functionAdapter.setData(registry.getFunctionsByIds(idstring));
        gridView.setAdapter(functionAdapter);
        // id is the adapter's item id; FunctionRegistry maps it to an activity, and it travels on
        // as the long extra "fun_id". An id with no activity class does nothing.
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            if (registry.getActivityClass(id) != null) {
                intent.setClass(getActivity(), registry.getActivityClass(id));
                intent.putExtra("fun_id", id);
                startActivity(intent);
            }
        });
        contentLayout.addView(itemView);
    }

    private void initTabs() {
        // '&'-separated ID lists handed unchanged to FunctionRegistry; the order in each string is
        // the order in which the tiles are asked for.
        chatTypes = "9&11&12&13&14&15&16&17&";
        financeTypes = "18&19&20&21&22&24&25";
        qqTypes = "31&33&34&";
        zfbTypes = "26&27&28&29&30&40&41";
        // Sets the starting channel, so the first refreshChannel draws the two "wx" sections.
        currentChannel = "wx";

        // A view made again (re-attached fragment) builds its tabs anew.
        tabTitles.clear();
        tabFragments.clear();
        // The three titles must stay in the same order as the three fragments added below.
        tabTitles.add("微信");
        tabTitles.add("QQ");
        tabTitles.add("支付宝");
        ShotSectionFragment chatFragment = ShotSectionFragment.getInstance();
        QqShotFragment qqShotFragment = QqShotFragment.getInstance();
        OtherShotFragment otherShotFragment = OtherShotFragment.getInstance();
        tabFragments.add(chatFragment);
        tabFragments.add(qqShotFragment);
        tabFragments.add(otherShotFragment);

        // A limit of 3 is at least page count minus one (2), so once the three pages are created
        // none of them is destroyed when swiping.
        viewPager.setOffscreenPageLimit(3);
        // The child manager is used because the pages are nested inside this fragment.
        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager());
        adapter.setData(tabFragments, tabTitles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views below must be
        // set after this call.
        tabLayout.setupWithViewPager(viewPager);

        // Gives tab 0 the selected style (bold, alpha 1.0) and the others the normal style (alpha
        // 0.8), the same styles the listener below applies. A fourth tab would get its title but
        // match no case, so it would keep its layout defaults.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_main_vp1);
            TextView textView = ((TextView) tab.getCustomView().findViewById(R.id.item_main_vp_tv));
            textView.setText(tabTitles.get(i));
            switch (i) {
                case 0:
                    TextView tv1 = (TextView) tab.getCustomView().findViewById(R.id.item_main_vp_tv);
                    tv1.setSelected(true);
                    tv1.setAlpha(1.0f);
                    tv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv1.getPaint().setFakeBoldText(true);
                    break;
                case 1:
                    TextView tv2 = (TextView) tab.getCustomView().findViewById(R.id.item_main_vp_tv);
                    tv2.setSelected(false);
                    tv2.setAlpha(0.8f);
                    tv2.getPaint().setFakeBoldText(false);
                    tv2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 2:
                    TextView tv3 = (TextView) tab.getCustomView().findViewById(R.id.item_main_vp_tv);
                    tv3.setSelected(false);
                    tv3.setAlpha(0.8f);
                    tv3.getPaint().setFakeBoldText(false);
                    tv3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.item_main_vp_tv));
                tv.setSelected(true);
                tv.setAlpha(1.0f);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.getPaint().setFakeBoldText(true);
                // Moves the pager to the tapped tab so the visible page follows the tab strip.
                viewPager.setCurrentItem(tab.getPosition());
                tv.postInvalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = ((TextView) tab.getCustomView().findViewById(R.id.item_main_vp_tv));
                tv.setSelected(false);
                tv.setAlpha(0.8f);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.getPaint().setFakeBoldText(false);
                tv.postInvalidate();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    private void refreshChannel() {
        showChannelSections();
    }

    private void showChannelSections() {
        // Removes the previous channel's sections, so each call shows only the current channel's
        // grids instead of adding to them.
        if (contentLayout.getChildCount() > 0) {
            contentLayout.removeAllViews();
        }
        // "wx" adds two titled sections, while "qq" and "zfb" add one untitled section each; any
        // other value leaves the area empty.
        switch (currentChannel) {
            case "wx":
                addSection("聊天类", chatTypes);//添加section
                addSection("资金类", financeTypes);//添加section
                break;
            case "qq":
                addSection("", qqTypes);//添加section
                break;
            case "zfb":
                addSection("", zfbTypes);//添加section
                break;
        }
    }

    /**
     * 加载banner图片
     */
    private void loadBanner() {
        ads= VipManager.getInstance().getAds();
        // Created once and cleared on each call, so loading again after the view is recreated does
        // not pile up duplicate images.
        if(bannerImages==null){
            bannerImages=new ArrayList<>();
        }
        bannerImages.clear();
        for (Ads ad:ads){
            bannerImages.add(ad.getImg());
        }
        // With no ads, one fallback image is shown, and ads stays empty.
        if(bannerImages.size()<=0){
            bannerImages.add("http://media.example/upload/ads/2018-11-30/74aaf621-817d-4568-9427-8e4605305749.png");
        }

        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerImages);
        // 2000 ms between slides.
        banner.setDelayTime(2000);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // When the fallback image is showing, ads is empty, and this check keeps
                // get(position) off an empty list.
                if(ads.size()>0){
                    if(NetworkUtil.isNotEmpty(ads.get(position).getLink())){
                    }
                }
            }
        });
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are dropped.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_jietu, null);
        initViews();
        initTabs();
        refreshChannel();
        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Each case marks one channel button with the chosen background, icon and white text, and
        // resets the other two to the unchosen look (#8c9ba7 text). It then redraws the sections
        // for the new currentChannel.
        switch (v.getId()) {
            case R.id.jietu_weixin: // 选择微信
                currentChannel = "wx";
                weixinLayout.setBackgroundResource(R.drawable.jietu_choose);
                qqLayout.setBackgroundResource(R.drawable.jietu_unchoose);
                zfbLayout.setBackgroundResource(R.drawable.jietu_unchoose);
                weixinIcon.setImageResource(R.mipmap.weixin1);
                qqIcon.setImageResource(R.mipmap.qq0);
                zfbIcon.setImageResource(R.mipmap.zfb0);
                weixinTv.setTextColor(Color.parseColor("#ffffff"));
                qqTv.setTextColor(Color.parseColor("#8c9ba7"));
                zfbTitleTv.setTextColor(Color.parseColor("#8c9ba7"));
                showChannelSections();
                break;
            case R.id.jietu_qq: // 选择QQ
                currentChannel = "qq";
                weixinLayout.setBackgroundResource(R.drawable.jietu_unchoose);
                qqLayout.setBackgroundResource(R.drawable.jietu_choose);
                zfbLayout.setBackgroundResource(R.drawable.jietu_unchoose);
                weixinIcon.setImageResource(R.mipmap.weixin0);
                qqIcon.setImageResource(R.mipmap.qq1);
                zfbIcon.setImageResource(R.mipmap.zfb0);
                weixinTv.setTextColor(Color.parseColor("#8c9ba7"));
                qqTv.setTextColor(Color.parseColor("#ffffff"));
                zfbTitleTv.setTextColor(Color.parseColor("#8c9ba7"));
                showChannelSections();
                break;
            case R.id.jietu_zfb: // 选择支付宝
                currentChannel = "zfb";
                weixinLayout.setBackgroundResource(R.drawable.jietu_unchoose);
                qqLayout.setBackgroundResource(R.drawable.jietu_unchoose);
                zfbLayout.setBackgroundResource(R.drawable.jietu_choose);
                weixinIcon.setImageResource(R.mipmap.weixin0);
                qqIcon.setImageResource(R.mipmap.qq0);
                zfbIcon.setImageResource(R.mipmap.zfb1);
                weixinTv.setTextColor(Color.parseColor("#8c9ba7"));
                qqTv.setTextColor(Color.parseColor("#8c9ba7"));
                zfbTitleTv.setTextColor(Color.parseColor("#ffffff"));
                showChannelSections();
                break;
        }
    }
}
