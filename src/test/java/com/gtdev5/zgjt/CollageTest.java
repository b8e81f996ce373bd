/*
 * Robolectric tests for the picture tools: the collage tab of the main screen, the long-picture,
 * seamless and grid tools, and the web screenshot screen. setUp writes two solid PNGs into the
 * public Pictures folder for the picker to list. Each test then clicks views, follows started
 * intents with TestSupport.nextStarted and launch, drives the picker through pick, and hands
 * results back with receiveResult. Outcomes are read from the files in saved, the latest toast and
 * decoded bitmap sizes, with idle advancing the main looper between steps.
 */
package com.gtdev5.zgjt;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvirel.MarkGonggeActivity;
import com.cyvirel.MarkMainActivity;
import com.gtdev5.zgjt.adapter.MinePhotoAdapter;
import com.gtdev5.zgjt.ui.activity.main.ImageShowActivity;
import com.gtdev5.zgjt.ui.activity.main.MainActivity;
import com.gtdev5.zgjt.ui.activity.main.MtpjEditActivity;
import com.gtdev5.zgjt.ui.fragment.CollageFragment;
import com.zhihu.matisse.ui.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageTest {
    /**
     * The folder under external storage where the screens write finished pictures; tests count its
     * files.
     */
    private File saved;
    /**
     * The public Pictures folder; the picker lists the PNGs written here.
     */
    private File pictures;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // Storage is granted up front so screens don't stop at a permission request; the
        // permission test denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        saved = new File(Environment.getExternalStorageDirectory(), "做图改图");
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        png(pictures, "a.png", 0xffff0000);
        png(pictures, "b.png", 0xff00ff00);
    }

    @Test
    public void collageTabListsOpensAndDeletes() throws Exception {
        // Two finished pictures are saved before the main screen starts, so the tab lists them on
        // first show.
        File first = png(saved, "IMG_1.png", 0xff0000ff);
        File second = png(saved, "IMG_2.png", 0xffffff00);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = collageTab(main);
        RecyclerView list = tab.findViewById(R.id.pintu_recycle);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.pintu_nothing).getVisibility());

        // Outside manage mode, a click opens the viewer with the file's path.
        item(list, 0).performClick();
        Intent show = TestSupport.nextStarted(1000);
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        String shown = show.getStringExtra("filepath");
        assertTrue(shown.equals(first.getPath()) || shown.equals(second.getPath()));
        Activity viewer = TestSupport.launch(show);
        viewer.findViewById(R.id.image_show_iv).performClick();
        assertTrue(viewer.isFinishing());

        TextView manage = tab.findViewById(R.id.pintu_manage);
        manage.performClick();
        assertEquals("取消", manage.getText().toString());
        // Manage mode reveals each item's delete marker and changes the button text.
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.tv_delete).getVisibility());
        // In manage mode, a click deletes both the item and its file, leaving one of each.
        item(list, 0).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, saved.listFiles().length);
        item(list, 0).performClick();
        assertEquals(0, saved.listFiles().length);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.pintu_nothing).getVisibility());
        manage.performClick();
        assertEquals("管理", manage.getText().toString());
    }

    @Test
    public void makeCollageFromPickedPictures() throws Exception {
        // A third, blue picture is added so that two different pictures can be picked.
        png(pictures, "c.png", 0xff0000ff);
        try (AutoCloseable backend = TestSupport.startBackend()) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View tab = collageTab(main);
            assertEquals(View.VISIBLE, tab.findViewById(R.id.pintu_nothing).getVisibility());

            tab.findViewById(R.id.madepintu_tv).performClick();
            pick(main, "a.png");
            // One picture isn't enough: a toast appears and nothing is started.
            assertEquals("最少选择两张图片!", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(main).peekNextStartedActivity());

            tab.findViewById(R.id.madepintu_tv).performClick();
            pick(main, "a.png", "c.png");
            Intent edit = TestSupport.nextStarted(10000);
            assertEquals(MtpjEditActivity.class.getName(), edit.getComponent().getClassName());
            assertEquals(2, edit.getStringArrayListExtra("paths").size());
            Activity editor = TestSupport.launch(edit);
            assertEquals(2, ((ViewGroup) editor.findViewById(R.id.fl_canvas)).getChildCount());
            editor.findViewById(R.id.tv_save).performClick();
            int width = editor.getResources().getDisplayMetrics().widthPixels;
            // The saved collage is square, with the screen width as its side; a screen 480 pixels
            // wide gives "480x480".
            assertEquals(width + "x" + width, size(saved.listFiles()[0]));
            assertEquals(200, shadowOf(editor).getResultCode());
            assertTrue(editor.isFinishing());
            // The editor was launched on its own, so its result reaches main only through this
            // call; the tab then lists the new file.
            shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), null);
            idle();

            RecyclerView list = tab.findViewById(R.id.pintu_recycle);
            assertEquals(1, list.getAdapter().getItemCount());
            assertEquals(View.GONE, tab.findViewById(R.id.pintu_nothing).getVisibility());
            assertEquals(saved.listFiles()[0].getPath(), ((MinePhotoAdapter) list.getAdapter()).getData().get(0).getFileLocalPath());
        }
    }

    @Test
    public void longPictureAndSeamlessSaveOnePicture() throws Exception {
        // Both tools take the same two pictures and save them stacked one below the other.
        MarkMainActivity mark = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        int[] buttons = {R.id.mark_changtu, R.id.mark_wufeng};
        String[] titles = {"拼长图", "无缝拼图"};
        for (int i = 0; i < 2; i++) {
            mark.findViewById(buttons[i]).performClick();
            pick(mark, "a.png", "b.png");
            Activity stack = TestSupport.launch(TestSupport.nextStarted(1000));
            ViewGroup added = stack.findViewById(R.id.add_layout);
            assertEquals(titles[i], ((TextView) stack.findViewById(R.id.title)).getText().toString());
            assertEquals(2, added.getChildCount());
            // Wait until both children show a drawable and the container has a height, giving up
            // after 5 seconds.
            assertTrue(TestSupport.waitUntil(() -> loaded(added.getChildAt(0)) && loaded(added.getChildAt(1))
                    && added.getHeight() > 0, 5000));
            // The expected height is the two children's heights added with no gap, and the width
            // is the container's.
            int height = added.getChildAt(0).getHeight() + added.getChildAt(1).getHeight();
            stack.findViewById(R.id.title_save).performClick();
            // The first pass's file stays in saved, so pass i expects i + 1 files.
            assertEquals(added.getWidth() + "x" + height, size(assertSaved(stack, i + 1)));
        }
    }

    @Test
    public void makeCollageAsksForStorageAndPicksOnlyWhenAllowed() throws Exception {
        // Storage is denied first, so the click must ask for it before doing anything.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first pass answers denied and the second granted, each on a new main screen.
        for (int granted : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            collageTab(main).findViewById(R.id.madepintu_tv).performClick();
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, TestSupport.nextStarted(0).getAction());
            ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
            // The answer is delivered by hand. Only a granted answer may open the picker, and a
            // denial must start nothing.
            main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{granted});
            Intent next = TestSupport.nextStarted(500);
            assertEquals(granted == PackageManager.PERMISSION_GRANTED ? PickerActivity.class.getName() : null,
                    next == null ? null : next.getComponent().getClassName());
        }
    }

    /**
     * The pass with focusFirst false loads the picture, then gives focus, then tries every grid
     * size. The true pass gives focus before the screen is visible and checks only the default
     * grid.
     */
    @Test
    public void gridLinesDivideThePictureWhetherItLoadsBeforeOrAfterFocus() throws Exception {
        for (boolean focusFirst : new boolean[]{false, true}) {
            MarkMainActivity mark = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
            mark.findViewById(R.id.mark_gongge).performClick();
            pick(mark, "b.png");
            // Lifecycle steps run one at a time instead of through setup(), so visible() and
            // window focus can be put in either order.
            ActivityController<MarkGonggeActivity> controller = Robolectric.buildActivity(MarkGonggeActivity.class,
                    TestSupport.nextStarted(1000)).create().start().postCreate(null).resume();
            MarkGonggeActivity grid = controller.get();
            ImageView image = grid.findViewById(R.id.gongge_iv);
            if (focusFirst) {
                grid.onWindowFocusChanged(true);
            }
            controller.visible();
            assertTrue(TestSupport.waitUntil(() -> loaded(image), 5000));
            if (!focusFirst) {
                controller.windowFocusChanged(true);
            }
            idle();
            RelativeLayout layout = grid.findViewById(R.id.gongge_layout);
            // The default grid is 3 by 3, so the layout holds the picture plus four lines.
            assertLines(layout, image, 3);
            int[] choices = {R.id.gongge2, R.id.gongge3, R.id.gongge4, R.id.gongge5, R.id.gongge6};
            // The choices give n = i + 2, from 2 to 6, and they run only on the first pass.
            for (int i = 0; i < (focusFirst ? 0 : choices.length); i++) {
                grid.findViewById(R.id.changetype).performClick();
                PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                // Focus is taken while the popup shows and given back after it closes, as a real
                // window would see it.
                controller.windowFocusChanged(false);
                pop.getContentView().findViewById(choices[i]).performClick();
                assertTrue(!pop.isShowing());
                controller.windowFocusChanged(true);
                idle();
                assertLines(layout, image, i + 2);
            }
            grid.findViewById(R.id.title_save).performClick();
            // The pass with focusFirst true runs second, so saved already holds the first pass's
            // file.
            File file = assertSaved(grid, focusFirst ? 2 : 1);
            // The saved picture matches the image view's size, so view coordinates can be used as
            // pixel coordinates below.
            assertEquals(image.getWidth() + "x" + image.getHeight(), size(file));
            // The saved picture shows the first vertical line in white over the green picture.
            Bitmap picture = BitmapFactory.decodeFile(file.getPath());
            View line = layout.getChildAt(1);
            // Index (count + 1) / 2 is the first horizontal line. After the 6 by 6 grid, 11
            // children give index 6, following the vertical children 1 to 5. y is half that line's
            // top, which is inside the first row of cells.
            int y = layout.getChildAt((layout.getChildCount() + 1) / 2).getTop() / 2;
            assertEquals(0xffffffff, picture.getPixel((line.getLeft() + line.getRight()) / 2, y));
            // Halfway to the line's left edge lies inside the first cell, which shows the
            // picture's own green.
            assertEquals(0xff00ff00, picture.getPixel(line.getLeft() / 2, y));
        }
    }

    /**
     * Pressing OK with nothing ticked must return without opening either tool's screen, for both
     * the grid and long-picture buttons.
     */
    @Test
    public void pickerOkWithNothingTickedLeavesTheScreenAsItWas() throws Exception {
        MarkMainActivity mark = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        for (int button : new int[]{R.id.mark_gongge, R.id.mark_changtu}) {
            mark.findViewById(button).performClick();
            pick(mark);
            assertEquals(null, shadowOf(mark).peekNextStartedActivity());
        }
    }

    @Test
    public void webScreenOpensTypedAddressAndScreenshots() throws Exception {
        MarkMainActivity mark = Robolectric.buildActivity(MarkMainActivity.class).setup().get();
        mark.findViewById(R.id.mark_wangye).performClick();
        Activity wangye = TestSupport.launch(TestSupport.nextStarted(1000));
        String url = "http://127.0.0.4:7080/xieyi.html";
        ((EditText) wangye.findViewById(R.id.link_et)).setText(url);
        wangye.findViewById(R.id.next).performClick();
        Activity web = TestSupport.launch(TestSupport.nextStarted(1000));
        // The web view must load exactly the typed address.
        assertEquals(url, shadowOf((android.webkit.WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        web.findViewById(R.id.screen_shot).performClick();
        // The looper is advanced 300 ms so the screenshot step finishes before its toast is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("图片保存在"));
        assertTrue(web.isFinishing());
    }

    /**
     * A shared check after a save: the file count, the screen finishing, and a toast naming a path
     * inside saved.
     */
    private File assertSaved(Activity screen, int count) {
        idle();
        assertEquals(count, saved.listFiles().length);
        assertTrue(screen.isFinishing());
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue(toast.startsWith("图片保存在" + saved.getPath()));
        // The toast's fixed prefix is five characters, so the rest of the text is the saved file's
        // path.
        return new File(toast.substring(5));
    }

    /** n-1 lines each way, within the picture, each at its k/n point (within a line's width). */
    private static void assertLines(RelativeLayout layout, ImageView image, int n) {
        assertEquals(image, layout.getChildAt(0));
        // There are n - 1 vertical lines, n - 1 horizontal ones and the picture, so n = 3 gives 5
        // children.
        assertEquals(2 * (n - 1) + 1, layout.getChildCount());
        assertEquals(image.getHeight(), layout.getHeight());
        for (int i = 1; i < layout.getChildCount(); i++) {
            View line = layout.getChildAt(i);
            boolean vertical = line.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT;
            // Vertical lines sit at indices 1 to n - 1 and horizontal ones at n to 2n - 2, so both
            // get k from 1 to n - 1; for n = 3, index 3 gives k = 1.
            int k = vertical ? i : i - (n - 1);
            int start = vertical ? line.getLeft() : line.getTop();
            int end = vertical ? line.getRight() : line.getBottom();
            double exact = (vertical ? image.getWidth() : image.getHeight()) * (double) k / n;
            // A line may be off by up to its own width on either side; a 4-pixel line from 98 to
            // 102 passes for any exact value from 94 to 106.
            assertTrue(i + ": " + start + " for " + exact, exact >= start - (end - start) && exact <= end + (end - start));
            assertTrue(vertical ? line.getBottom() == image.getBottom() : line.getBottom() <= image.getBottom());
        }
    }

    /** Drives the picker the caller started: ticks the named rows, presses OK, and delivers its result. */
    private void pick(Activity caller, String... names) throws Exception {
        // The caller must already have started the picker before pick is called.
        Intent request = TestSupport.nextStarted(1000);
        assertEquals(PickerActivity.class.getName(), request.getComponent().getClassName());
        Activity picker = TestSupport.launch(request);
        List<View> views = new ArrayList<>();
        // The tree is flattened once, so the tick and OK passes see the same views.
        collect(picker.getWindow().getDecorView(), views);
        for (View view : views) {
            for (String name : names) {
                // Rows are matched by the end of their label, so a name ticks every row whose text
                // ends with it.
                if (view instanceof CheckBox && ((CheckBox) view).getText().toString().endsWith(name)) {
                    view.performClick();
                }
            }
        }
        for (View view : views) {
            // CheckBox is itself a Button, so it is excluded here; only plain buttons, such as OK,
            // are pressed.
            if (view instanceof Button && !(view instanceof CheckBox)) {
                view.performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // The picker ran on its own, so its result code and intent reach the caller only through
        // this call.
        shadowOf(caller).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Selects the fourth tab, then lets the looper run so the fragment's view exists before it is
     * looked up.
     */
    private static View collageTab(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(3).select();
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollageFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no collage tab");
    }

    private static View item(RecyclerView list, int position) {
        // Idling first lets the list lay out; an unbound position gives a null holder and fails
        // the assert.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static boolean loaded(View view) {
        ImageView image = view instanceof ImageView ? (ImageView) view : (ImageView) ((ViewGroup) view).getChildAt(0);
        return image.getDrawable() != null;
    }

    private static String size(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixels are loaded; a file that can't be decoded gives
        // "-1x-1".
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return options.outWidth + "x" + options.outHeight;
    }

    private static File png(File dir, String name, int color) throws Exception {
        // The folder is created first, since saved and Pictures may not exist yet.
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
