/*
 * Runs the app's main screen: four fragment pages in a ViewPager, tied to a TabLayout whose tabs
 * use a custom icon-and-title view that is recolored as the selection changes. initData first
 * seeds default VIP goods into the shared update bean when the server supplied none. It then
 * builds the pages and their titles as two parallel lists and wires the tabs. onActivityResult
 * takes a multi-image pick, turns the URIs into file paths and requires at least two. It fetches
 * and caches template data for that image count, then opens the collage editor; a successful
 * editor result reloads the collage fragment's photos.
 */
package com.gtdev5.zgjt.ui.activity.main;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.bean.netbean.UpdateBean;
import com.gtdev5.zgjt.constant.ApiUrls;
import com.gtdev5.zgjt.adapter.MainPagerAdapter;
import com.gtdev5.zgjt.ui.fragment.CollageFragment;
import com.gtdev5.zgjt.ui.fragment.MineFragment;
import com.gtdev5.zgjt.ui.fragment.ScreenshotFragment;
import com.gtdev5.zgjt.ui.fragment.ToolsFragment;
import com.gtdev5.zgjt.util.AppManager;
import com.gtdev5.zgjt.util.HttpUtil;
import com.gtdev5.zgjt.util.ToastUtil;
import com.gtdev5.zgjt.vip.VipManager;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Parallel lists: entry i of fragments and entry i of titles describe page i and tab i, so
     * they must be filled in the same order.
     */
    private ArrayList<Fragment> fragments=new ArrayList<>();
    private ArrayList<String> titles=new ArrayList<>();
    private MainPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    /**
     * These two are only stored and added as pages; mineFragment and collageFragment keep their
     * concrete types because refreshVipState and loadPhotos are called on them.
     */
    private Fragment screenshotFragment,toolboxFragment;
    private MineFragment mineFragment;
    private CollageFragment collageFragment;
    @Override
    protected int getLayoutId() {
        Log.e("LogUtils","getLayoutID  ");
        return R.layout.activity_main2;
    }

    @Override
    protected void initViews() {
        // initData reads both views, so they must be found here before it runs.
        tabLayout=findViewById(R.id.main_tablayout);
        viewPager=findViewById(R.id.main_vp);
    }

    // 将Uri转换为本地文件路径
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String filePath = null;
        if (contentUri != null) {
            String scheme = contentUri.getScheme();
            if (scheme == null)
                filePath = contentUri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                filePath = contentUri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            filePath = cursor.getString(index);
                        }
                    }
                    // The cursor is closed whenever the query returned one, even if it had no row
                    // or no DATA column.
                    cursor.close();
                }
            }
        }
        return filePath;
    }

    @Override
    protected void initData() {

        // 服务端未返回商品时使用的默认商品
        List<Gds> datas=new ArrayList<>();
        // Four goods, each unselected, with the price held as a string and a fixed gid per plan.
        Gds gds = new Gds();
        gds.setName("一个月VIP");
        gds.setPrice("28");
        gds.setSelect(false);
        gds.setGid(364);
        datas.add(gds);
        gds = new Gds();
        gds.setName("三个月VIP");
        gds.setPrice("48");
        gds.setSelect(false);
        gds.setGid(365);
        datas.add(gds);
        gds = new Gds();
        gds.setName("一年VIP");
        gds.setPrice("68");
        gds.setSelect(false);
        gds.setGid(366);
        datas.add(gds);
        gds = new Gds();
        gds.setName("终身VIP");
        gds.setPrice("98");
        gds.setSelect(false);
        gds.setGid(367);
        datas.add(gds);
        UpdateBean bean = VipManager.getInstance().getUpdateBean();
        // Defaults are used only when the bean exists and its goods list is null or empty. A null
        // bean gets nothing, and a non-empty server list is kept.
        if (bean!=null&&(bean.getGds()==null||bean.getGds().size()<=0)){
            bean.setGds(datas);
        }
        screenshotFragment = new ScreenshotFragment();
        collageFragment=new CollageFragment();
        toolboxFragment=new ToolsFragment();
        mineFragment=new MineFragment();
        // The add order fixes page positions: 0 screenshot, 1 toolbox, 2 mine, 3 collage. The tab
        // code below switches on these positions.
        fragments.add(screenshotFragment);
        fragments.add(toolboxFragment);
        fragments.add(mineFragment);
        fragments.add(collageFragment);

        titles.add("截图");
        titles.add("工具箱");
        titles.add("我的");
        titles.add("拼图");
        // With four pages, this keeps every page alive, so switching tabs does not recreate the
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter=new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        // This creates one tab per adapter page, titled from the adapter. The loop below replaces
        // each tab's content with a custom view.
        tabLayout.setupWithViewPager(viewPager);
        // With a zero-height indicator, the selected tab is shown only by its text color and icon.
        tabLayout.setSelectedTabIndicatorHeight(0) ;


        // Sets each tab's starting look. Tab 0 gets the selected style because the pager opens on
        // page 0, and the rest get the unselected style. Tab 3 never calls setSelected, so it
        // keeps its view's default state.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.item_main_vp);
            TextView contentTv=tabAt.getCustomView().findViewById(R.id.item_main_vp_tv);
            contentTv.setText(titles.get(i));
            switch (i) {
                case 0:
                    TextView select = tabAt.getCustomView().findViewById(R.id.item_main_vp_tv);
                    select.setSelected(true);
                    select.setTextColor(Color.parseColor("#ff508f"));
                    ImageView img1 = tabAt.getCustomView().findViewById(R.id.item_main_vp_iv);
                    img1.setImageResource(R.mipmap.jietu1);
                    break;
                case 1:
                    TextView select2 = tabAt.getCustomView().findViewById(R.id.item_main_vp_tv);
                    select2.setSelected(false);
                    select2.setTextColor(Color.parseColor("#6b7d8a"));
                    ImageView img2 = tabAt.getCustomView().findViewById(R.id.item_main_vp_iv);
                    img2.setImageResource(R.mipmap.gongju0);
                    break;
                case 2:
                    TextView select3 = tabAt.getCustomView().findViewById(R.id.item_main_vp_tv);
                    select3.setSelected(false);
                    select3.setTextColor(Color.parseColor("#6b7d8a"));
                    ImageView img3 = tabAt.getCustomView().findViewById(R.id.item_main_vp_iv);
                    img3.setImageResource(R.mipmap.wode0);
                    break;
                case 3:
                    TextView select4 = tabAt.getCustomView().findViewById(R.id.item_main_vp_tv);
                    select4.setTextColor(Color.parseColor("#6b7d8a"));
                    ImageView img4 = tabAt.getCustomView().findViewById(R.id.item_main_vp_iv);
                    img4.setImageResource(R.mipmap.jietu0);
                    break;
            }
        }
        // After the first change, tabs use these colors rather than the loop's starting ones.
        // Positions 0 and 3 both fall to default, so the collage tab shows the jietu icons.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView contentTv=tab.getCustomView().findViewById(R.id.item_main_vp_tv);
                contentTv.setSelected(true);
                contentTv.setTextColor(Color.parseColor("#fc4545"));
                ImageView iconImg=tab.getCustomView().findViewById(R.id.item_main_vp_iv);
                switch (tab.getPosition()){
                    default:
                        iconImg.setImageResource(R.mipmap.jietu1);
                        break;
                    case 1:
                        iconImg.setImageResource(R.mipmap.gongju1);
                        break;
                    case 2:
                        // The VIP state shown on the mine page is refreshed each time its tab is
                        // selected.
                        mineFragment.refreshVipState();
                        iconImg.setImageResource(R.mipmap.wode1);
                        break;
                }
                // Keeps the pager on the same page as the tapped tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView contentTv=tab.getCustomView().findViewById(R.id.item_main_vp_tv);
                contentTv.setSelected(false);
                contentTv.setTextColor(Color.parseColor("#1c2a34"));
                ImageView iconImg=tab.getCustomView().findViewById(R.id.item_main_vp_iv);
                switch (tab.getPosition()){
                    default:
                        iconImg.setImageResource(R.mipmap.jietu0);
                        break;
                    case 1:
                        iconImg.setImageResource(R.mipmap.gongju0);
                        break;
                    case 2:
                        iconImg.setImageResource(R.mipmap.wode0);
                        break;
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 carries a Matisse selection, read as a list of URIs.
        if (requestCode == 101 && resultCode == RESULT_OK){
            final List<Uri> paths = Matisse.obtainResult(data);
            final ArrayList<String> pathList=new ArrayList<>();
            for (int i=0;i<paths.size();i++){
                // A URI that cannot be resolved adds no entry, so the size check below counts
                // readable files.
                String path = getRealPathFromUri(this, paths.get(i));
                if (path != null)
                    pathList.add(path);
            }
            // For example, two images picked where one cannot be resolved leaves one path, so the
            // toast is shown and no request is made.
            if (pathList.size()<=1){
                ToastUtil.show("最少选择两张图片!");
                return;
            }
            // The template data for this image count must be fetched and cached before the editor
            // opens, so the editor is started only from the success callback. An error is shown.
            HttpUtil.request(ApiUrls.photoInfoUrl +pathList.size(), null, new HttpUtil.HttpCallback() {
                @Override
                public void onSuccess(String body) {
                    // The cached template is stored under a key that includes the image count, so
                    // three images give model_data_3 and different counts never overwrite each
                    // other.
                    String cacheKey="model_data_" +pathList.size();
                    AppManager.getInstance().put(cacheKey,body);

                    Intent intent=new Intent(MainActivity.this, MtpjEditActivity.class);
                    // The editor receives the resolved file paths, not the original URIs.
                    intent.putStringArrayListExtra("paths",pathList);
                    if (pathList.size()>0){
                        startActivityForResult(intent,420);
                    }
                }

                @Override
                public void onFailure(String body) {
                    // The toast is posted to the UI thread rather than shown straight from the
                    // callback.
                    runOnUiThread(() -> ToastUtil.show("网络连接失败，请先开启网络"));
                }
            });
        }

        // This block is separate from the 101 block and matches only the editor's result; it needs
        // code 200, not RESULT_OK.
        if (requestCode== 420&&resultCode==200){
            //刷新结果处的图片列表
            collageFragment.loadPhotos();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Logs before the base class creates the screen.
        Log.e("LogUtils","onCreate  ");
        super.onCreate(savedInstanceState);
    }
}
