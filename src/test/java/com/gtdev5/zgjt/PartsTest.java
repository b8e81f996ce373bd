/*
 * Exercises single adapters, views and helpers inside a bare TestActivity, apart from the app's
 * screens. show sets a view as the activity content and idles the main looper so layout and posted
 * work finish before assertions. recycler wraps an adapter in a vertically laid-out RecyclerView
 * and shows it, and row reads a view inside a laid-out child. After each click or notify the
 * looper is idled again, so rows are rebound before they are read.
 */
package com.gtdev5.zgjt;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gtdev5.zgjt.adapter.BottomImageAdapter;
import com.gtdev5.zgjt.adapter.VideoPreviewAdapter;
import com.gtdev5.zgjt.adapter.VipDialogAdapter;
import com.gtdev5.zgjt.adapter.WxChangeAdapter;
import com.gtdev5.zgjt.bean.WxChangeBean;
import com.gtdev5.zgjt.bean.netbean.Gds;
import com.gtdev5.zgjt.db.StringListConverter;
import com.gtdev5.zgjt.suggest.widget.MutipleTouchViewPager;
import com.gtdev5.zgjt.ui.activity.TestActivity;
import com.gtdev5.zgjt.util.BitmapSaver;
import com.jwenfeng.library.pulltorefresh.view.LoadMoreView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // A new host activity is built for each test, after the reset.
        activity = Robolectric.buildActivity(TestActivity.class).setup().get();
    }

    private <T extends View> T show(T view) {
        activity.setContentView(view);
        // Idling runs the queued layout pass; without it lists would have no children to read.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private int color(int id) {
        // Resolves a colour resource to the int that getCurrentTextColor returns.
        return activity.getResources().getColor(id);
    }

    private View row(ViewGroup list, int index, int id) {
        // Indexes laid-out children, which equal adapter positions here because every list is
        // short enough to show all its rows.
        return list.getChildAt(index).findViewById(id);
    }

    private RecyclerView recycler(RecyclerView.Adapter adapter) {
        RecyclerView recycler = new RecyclerView(activity);
        // A RecyclerView lays out no rows without a layout manager.
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        return show(recycler);
    }

    @Test
    public void bottomImageAdapterMovesTheMarkToTheClickedImage() {
        List<Integer> picked = new ArrayList<>();
        RecyclerView list = recycler(new BottomImageAdapter(activity,
                Arrays.asList(R.mipmap.avatar_1, R.mipmap.avatar_2, R.mipmap.avatar_3), picked::add));
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, row(list, 0, R.id.iv_toptupian).getVisibility());
        assertEquals(View.GONE, row(list, 2, R.id.iv_toptupian).getVisibility());

        row(list, 2, R.id.cl_allview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking item 2 reports position 2 once and moves the mark from row 0 to row 2.
        assertEquals(Arrays.asList(2), picked);
        assertEquals(View.GONE, row(list, 0, R.id.iv_toptupian).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2, R.id.iv_toptupian).getVisibility());
    }

    @Test
    public void vipDialogAdapterHighlightsTheLastGoodsThenTheClickedOne() {
        // Two goods share the price 28.0. At first the last one (index 1) is highlighted red and
        // the first is plain.
        List<Gds> goods = new ArrayList<>();
        for (String name : new String[]{"一个月VIP", "一年VIP"}) {
            Gds gds = new Gds();
            gds.setName(name);
            gds.setPrice("28.0");
            goods.add(gds);
        }
        VipDialogAdapter adapter = new VipDialogAdapter(activity, goods);
        RecyclerView list = recycler(adapter);
        TextView first = (TextView) row(list, 0, R.id.tv_gd_name);
        TextView last = (TextView) row(list, 1, R.id.tv_pricess);
        assertEquals("一个月VIP", first.getText().toString());
        // Prices are shown with a "¥" prefix.
        assertEquals("¥28.0", last.getText().toString());
        assertEquals(color(R.color.text_set), first.getCurrentTextColor());
        assertEquals(color(R.color.vip_dialog_text_red), last.getCurrentTextColor());

        row(list, 0, R.id.cl_allview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking row 0 makes it the selected index, and the red highlight moves from row 1 to
        // row 0.
        assertEquals(0, adapter.getSelectedIndex());
        assertEquals(color(R.color.vip_dialog_text_red), ((TextView) row(list, 0, R.id.tv_gd_name)).getCurrentTextColor());
        assertEquals(color(R.color.text_set), ((TextView) row(list, 1, R.id.tv_pricess)).getCurrentTextColor());
    }

    @Test
    public void videoPreviewAdapterShowsTheDurationAsMinutesAndSeconds() {
        HashMap<String, String> video = new HashMap<>();
        video.put(MediaStore.Video.Media.DATA, "/sdcard/DCIM/a.mp4");
        // 125000 in the duration column is 125 seconds, which is 2 minutes 5 seconds, shown
        // zero-padded as "02:05".
        video.put(MediaStore.Video.Media.DURATION, "125000");
        ListView list = show(new ListView(activity));
        list.setAdapter(new VideoPreviewAdapter(activity, Arrays.asList(video)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("02:05", ((TextView) row(list, 0, R.id.tv_vedio_priview_time)).getText().toString());
    }

    @Test
    public void wxChangeAdapterSignsAndColoursAmountsAndDeletesThroughItsListener() {
        // Copied into an ArrayList because Arrays.asList is fixed-size, and the delete below
        // removes an item.
        List<WxChangeBean> items = new ArrayList<>(Arrays.asList(
                new WxChangeBean(1L, "微信红包", "10:00", "8.5", true),
                new WxChangeBean(2L, "转账", "11:00", "3", false)));
        WxChangeAdapter adapter = new WxChangeAdapter(activity, items);
        ListView list = show(new ListView(activity));
        list.setAdapter(adapter);
        shadowOf(Looper.getMainLooper()).idle();
        TextView income = (TextView) row(list, 0, R.id.tv_paycharge);
        TextView spending = (TextView) row(list, 1, R.id.tv_paycharge);
        // The true flag gives a "+" sign, green and two decimals (8.5 becomes "+8.50"); false
        // gives "-3.00" in text_set.
        assertEquals("+8.50", income.getText().toString());
        assertEquals(color(R.color.add_money_text_green), income.getCurrentTextColor());
        assertEquals("-3.00", spending.getText().toString());
        assertEquals(color(R.color.text_set), spending.getCurrentTextColor());
        // The delete icon is hidden while no delete listener is set.
        assertEquals(View.GONE, row(list, 0, R.id.iv_item_wxmain_delete).getVisibility());

        List<Long> deleted = new ArrayList<>();
        // After the listener is set, notifyDataSetChanged rebinds the rows so the click reaches
        // it. The click reports id 1 and removes that row, leaving "转账" alone in the list.
        adapter.setOnDeleteListener((position, id) -> deleted.add(id));
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0, R.id.iv_item_wxmain_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(1L), deleted);
        assertEquals(1, list.getChildCount());
        assertEquals("转账", ((TextView) row(list, 0, R.id.tv_item_wxmian_text1)).getText().toString());
    }

    @Test
    public void loadMoreViewShowsPullReleaseAndLoadingStates() {
        LoadMoreView view = show(new LoadMoreView(activity));
        TextView text = view.findViewById(R.id.header_tv);
        View arrow = view.findViewById(R.id.header_arrow);
        ProgressBar progress = view.findViewById(R.id.header_progress);

        // 100 of 200 shows the pull text with the arrow turned 180; 195 of 200 shows the release
        // text with the arrow at 0.
        view.onPull(100, 200);
        assertEquals("上拉加载", text.getText().toString());
        assertEquals(180f, arrow.getRotation(), 0f);
        view.onPull(195, 200);
        assertEquals("松开加载更多", text.getText().toString());
        assertEquals(0f, arrow.getRotation(), 0f);
        // Loading hides the arrow and shows the progress bar; stopLoading goes back to the pull
        // state.
        view.startLoading();
        assertEquals("加载中...", text.getText().toString());
        assertEquals(View.GONE, arrow.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        view.stopLoading();
        assertEquals("上拉加载", text.getText().toString());
        assertEquals(View.VISIBLE, arrow.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void mutipleTouchViewPagerLetsMultiTouchThroughAChildsBlockAndRestoresIt() {
        // An array holds the counter because the anonymous class can only capture effectively
        // final locals.
        final int[] intercepts = {0};
        // Counts every onInterceptTouchEvent call the pager gets, while leaving its behaviour as
        // it is.
        final MutipleTouchViewPager pager = new MutipleTouchViewPager(activity) {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                intercepts[0]++;
                return super.onInterceptTouchEvent(ev);
            }
        };
        final View child = new View(activity);
        // The child asks its parent to stop intercepting on ACTION_DOWN and consumes every event.
        child.setOnTouchListener((v, ev) -> {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        });
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 1;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(child);
                return child;
            }
        });
        show(pager);

        // On DOWN the intercept check runs once, before the child's request takes effect. On the
        // following MOVE the request blocks it, so the count stays 1.
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1));
        assertEquals(1, intercepts[0]);
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1));
        assertEquals(1, intercepts[0]);
        // A second pointer going down (index 1 packed into the action) reaches
        // onInterceptTouchEvent despite the block, giving 2. The single-pointer MOVE afterwards is
        // blocked again, so the count stays 2.
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2));
        assertEquals(2, intercepts[0]);
        pager.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 1));
        assertEquals(2, intercepts[0]);
    }

    private static MotionEvent touch(int action, int pointers) {
        // Builds an event with pointer ids 0 to pointers - 1, spaced 20 apart in x from 50 at y
        // 50. Times and the remaining fields are zero, apart from x and y precision, which are 1.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 50 + 20 * i;
            coords[i].y = 50;
        }
        return MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void stringListConverterRoundTripsAList() {
        // Each element is followed by a comma, so three tags become "家人,同事,朋友," and read back as
        // an equal list. null stays null through both directions, and an empty list comes back
        // empty rather than null.
        StringListConverter converter = new StringListConverter();
        List<String> tags = Arrays.asList("家人", "同事", "朋友");
        Object stored = converter.convertToDatabaseValue(tags);
        assertEquals("家人,同事,朋友,", stored);
        assertEquals(tags, converter.convertToEntityProperty(stored));
        assertNull(converter.convertToEntityProperty(converter.convertToDatabaseValue(null)));
        assertEquals(0, ((List<?>) converter.convertToEntityProperty(converter.convertToDatabaseValue(new ArrayList<String>()))).size());
    }

    @Test
    public void douleningProviderServesASavedPicture() throws Exception {
        // Saves a 40x30 red view through BitmapSaver.save, which returns the file path.
        View picture = new View(activity);
        picture.setBackgroundColor(Color.RED);
        picture.setMinimumWidth(40);
        picture.setMinimumHeight(30);
        File file = new File(BitmapSaver.save(picture));

        // The provider authority maps the file under the "zgjt" path segment. The provider reports
        // image/png, and its query returns the file's own name and byte size.
        Uri uri = FileProvider.getUriForFile(activity, "com.gtdev5.zgjt.fileprovider", file);
        assertEquals("content://com.gtdev5.zgjt.fileprovider/zgjt/" + file.getName(), uri.toString());
        assertEquals("image/png", activity.getContentResolver().getType(uri));
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(file.getName(), cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
        assertTrue(file.length() > 0);
    }
}
