/*
 * Exercises the tool screens end to end under Robolectric: the tools tab tiles, the seeded role
 * lists, adding, editing, deleting and picking bank cards, QR code generation, the calculator
 * keypad and the amount-to-capitals converter. Tests that need stored data first create
 * SplashActivity, which seeds the database, then open the screen and read its adapter rows.
 * Navigation is followed by taking the next started intent from the caller's shadow and building
 * it with TestSupport.launch. List screens are paused and resumed to show changes. The helpers at
 * the end keep the table-driven tests short.
 */
package com.gtdev5.zgjt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardAddActivity;
import com.gtdev5.zgjt.ui.activity.bankcard.BankCardListActivity;
import com.gtdev5.zgjt.ui.activity.main.MainActivity;
import com.gtdev5.zgjt.ui.activity.main.SplashActivity;
import com.gtdev5.zgjt.ui.activity.other.QCodeActivity;
import com.gtdev5.zgjt.ui.activity.other.UpperCaseTransfromActivity;
import com.gtdev5.zgjt.ui.activity.other.caculater.CaculaterActivity;
import com.gtdev5.zgjt.ui.activity.person.PersonListActivity;
import com.gtdev5.zgjt.ui.fragment.ToolsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Before
    public void setUp() throws Exception {
        // Clears static singletons so each test starts as a fresh process would.
        TestSupport.reset();
    }

    @Test
    public void eachToolTileOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tablayout)).getTabAt(1).select();
        // Selecting the second tab brings up the tools fragment; its view is found by scanning the
        // fragment manager for that type.
        View tools = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ToolsFragment) {
                tools = fragment.getView();
            }
        }
        // tiles and titles are parallel arrays: clicking tiles[i] must start a screen whose title
        // shows titles[i].
        int[] tiles = {R.id.wxjiaoseku, R.id.zfbjiaoseku, R.id.yinhangka, R.id.erweima, R.id.jisuanqi, R.id.zhuanhuan};
        String[] titles = {"微信角色库", "支付宝角色库", "银行卡库", "二维码生成", "计算器", "大写转换"};
        for (int i = 0; i < tiles.length; i++) {
            tools.findViewById(tiles[i]).performClick();
            // The recorded intent is built into a real activity so its title can be read; a tile
            // that starts nothing fails here.
            Activity screen = TestSupport.launch(shadowOf(main).getNextStartedActivity());
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        }
    }

    @Test
    public void roleListsShowTheSeededRoles() {
        // create() alone is enough to seed the roles these lists read.
        Robolectric.buildActivity(SplashActivity.class).create();
        ListView wx = roles("wx");
        // The wx list has 62 rows; the last one, position 61, must use avatar_62 and an empty
        // name.
        assertEquals(62, wx.getAdapter().getCount());
        View row = wx.getAdapter().getView(61, null, wx);
        assertEquals(R.mipmap.avatar_62, shadowOf(((ImageView) row.findViewById(R.id.iv_person_avatar)).getDrawable()).getCreatedFromResId());
        assertEquals("", ((TextView) row.findViewById(R.id.tv_person_name)).getText().toString());
        // The zfb list has 8 rows; its first avatar is checked only by the avatar_ prefix of its
        // resource entry name.
        ListView zfb = roles("zfb");
        assertEquals(8, zfb.getAdapter().getCount());
        row = zfb.getAdapter().getView(0, null, zfb);
        String avatar = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(
                shadowOf(((ImageView) row.findViewById(R.id.iv_person_avatar)).getDrawable()).getCreatedFromResId());
        assertTrue(avatar, avatar.startsWith("avatar_"));
    }

    @Test
    public void bankCardsAddEditPickBankAndDelete() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).create();
        // Three cards are seeded, so the list starts with three rows.
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class).setup();
        ListView cards = list.get().findViewById(R.id.lv_bank_card);
        assertEquals(3, cards.getAdapter().getCount());

        list.get().findViewById(R.id.bt_add).performClick();
        BankCardAddActivity add = (BankCardAddActivity) TestSupport.launch(shadowOf(list.get()).getNextStartedActivity());
        // A new card has no delete button, and saving it without the last four digits shows a
        // toast and keeps the screen open.
        assertEquals(View.GONE, add.findViewById(R.id.bt_card_del).getVisibility());
        add.findViewById(R.id.bt_card_ok).performClick();
        assertEquals("请输入银行卡后四位", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        add.findViewById(R.id.cl_choose_bank).performClick();
        // The bank picker dialog appears through the main looper, so the looper is idled before
        // the dialog list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView banks = ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list);
        assertEquals(10, banks.getAdapter().getCount());
        // Picking position 5 closes the dialog and shows that bank's name. Saving then adds a
        // fourth row whose name, digits, tip and icon all match.
        banks.performItemClick(null, 5, 5);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("招商银行", text(add, R.id.tv_group_set_name));
        ((EditText) add.findViewById(R.id.et_card_last4)).setText("1234");
        ((EditText) add.findViewById(R.id.et_card_tip)).setText("工资卡");
        add.findViewById(R.id.bt_card_ok).performClick();
        assertTrue(add.isFinishing());

        // The list reloads when it resumes, so the pause and resume are what make the saved card
        // appear.
        list.pause().resume();
        assertEquals(4, cards.getAdapter().getCount());
        View row = cards.getAdapter().getView(3, null, cards);
        assertEquals("招商银行 1234 工资卡", text(row, R.id.tv_bank_name) + " " + text(row, R.id.tv_bank_last4) + " " + text(row, R.id.tv_bank_tip));
        assertEquals(R.mipmap.zsyh, shadowOf(((ImageView) row.findViewById(R.id.iv_bank_icon)).getDrawable()).getCreatedFromResId());

        // Row 3 is the card just added. The edit screen changes its title and fills its fields,
        // and a new last four replaces the stored value without adding a row.
        BankCardAddActivity edit = openCard(list, 3);
        assertEquals("编辑银行卡", text(edit, R.id.tv_title));
        assertEquals("1234", text(edit, R.id.et_card_last4));
        ((EditText) edit.findViewById(R.id.et_card_last4)).setText("5678");
        edit.findViewById(R.id.bt_card_ok).performClick();
        list.pause().resume();
        assertEquals("5678", text(cards.getAdapter().getView(3, null, cards), R.id.tv_bank_last4));

        // Deleting from the edit screen brings the list back to three rows.
        openCard(list, 3).findViewById(R.id.bt_card_del).performClick();
        list.pause().resume();
        assertEquals(3, cards.getAdapter().getCount());
    }

    @Test
    public void leavingACardEditUnsavedKeepsTheStoredCard() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).create();
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class).setup();
        ListView cards = list.get().findViewById(R.id.lv_bank_card);
        // The first card is recorded before editing so that later checks compare the whole row.
        String stored = shown(cards);
        BankCardAddActivity edit = openCard(list, 0);
        edit.findViewById(R.id.cl_choose_bank).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_dialog_list)).performItemClick(null, 7, 7);
        assertEquals("邮政储蓄", text(edit, R.id.tv_group_set_name));
        edit.findViewById(R.id.iv_title_left).performClick();
        assertTrue(edit.isFinishing());
        list.pause().resume();
        assertEquals(stored, shown(cards));
        // Reopening and saving with no changes must also leave the row as stored, so the abandoned
        // pick does not carry into the next edit.
        openCard(list, 0).findViewById(R.id.bt_card_ok).performClick();
        list.pause().resume();
        assertEquals(stored, shown(cards));
    }

    /** The first row's bank name and icon. */
    private static String shown(ListView cards) {
        // Joins the name text and the icon resource id so one string comparison covers both.
        View row = cards.getAdapter().getView(0, null, cards);
        return text(row, R.id.tv_bank_name) + shadowOf(((ImageView) row.findViewById(R.id.iv_bank_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardListReturnsThePickedCardForAResult() {
        Robolectric.buildActivity(SplashActivity.class).create();
        ActivityController<BankCardListActivity> list = Robolectric.buildActivity(BankCardListActivity.class);
        // The calling activity is set before setup. With it in place, clicking a row finishes the
        // list with RESULT_OK and that row's id under bank_card_id.
        shadowOf(list.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        ListView cards = list.setup().get().findViewById(R.id.lv_bank_card);
        long id = cards.getAdapter().getItemId(1);
        cards.performItemClick(null, 1, id);
        assertTrue(list.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list.get()).getResultCode());
        assertEquals(id, shadowOf(list.get()).getResultIntent().getLongExtra("bank_card_id", -1));
    }

    @Test
    public void qrScreenEncodesTheTypedText() throws Exception {
        QCodeActivity qr = Robolectric.buildActivity(QCodeActivity.class).setup().get();
        qr.findViewById(R.id.bt_qcode).performClick();
        // Empty input only shows a toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) qr.findViewById(R.id.et_qcode)).setText("做图 https://example.org/1");
        qr.findViewById(R.id.bt_qcode).performClick();
        // The shown bitmap is read back pixel by pixel and decoded with ZXing, so the check is
        // that the image encodes exactly the typed text, non-ASCII characters included.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qcode)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("做图 https://example.org/1", new QRCodeReader().decode(image).getText());
    }

    @Test
    public void calculatorRules() {
        CaculaterActivity calc = Robolectric.buildActivity(CaculaterActivity.class).setup().get();
        // Operators apply in the order pressed, not by precedence: 2+3×4= gives 20, and pressing ×
        // after 2+3 already shows 5. Results drop trailing zeros (1.5×4 gives 6), show no binary
        // rounding (0.1+0.2 gives 0.3), and 1÷3 shows ten decimals.
        String[][] cases = {{"12+30=", "42"}, {"7-9=", "-2"}, {"1.5×4=", "6"}, {"1÷3=", "0.3333333333"},
                {"0.1+0.2=", "0.3"}, {"2+3×4=", "20"}, {"8÷0=", "错误"}, {"6÷4=", "1.5"},
                {"2+3×", "5"}, {"1..5", "1.5"}, {"42C", "0"}};
        // All cases run on one instance with no clearing, so a digit after = must start a new
        // number, as 7-9= after 12+30= shows. Dividing by zero shows the error text, a second dot
        // is ignored, and C resets to 0.
        for (String[] c : cases) {
            for (char key : c[0].toCharArray()) {
                calc.findViewById(key(key)).performClick();
            }
            // The key sequence is the assertion message, so a failure names its case.
            assertEquals(c[0], c[1], text(calc, R.id.tv_calc_display));
        }
    }

    @Test
    public void capitalAmountRules() {
        UpperCaseTransfromActivity upper = Robolectric.buildActivity(UpperCaseTransfromActivity.class).setup().get();
        // Zeros inside a group read as one 零 (1001), a zero group between units also gives one 零
        // (100010000), and trailing zeros are dropped (101000). 角 and 分 replace 元整, so 3.05 gives
        // 零 for the missing 角. 1.999 rounds to two places and carries into 贰元整, and a lone dot or
        // empty input gives no output.
        String[][] cases = {{"0", "零元整"}, {"100", "壹佰元整"}, {"1001", "壹仟零壹元整"}, {"1010", "壹仟零壹拾元整"},
                {"10010", "壹万零壹拾元整"}, {"100100", "壹拾万零壹佰元整"}, {"101000", "壹拾万壹仟元整"},
                {"100010000", "壹亿零壹万元整"}, {"0.5", "伍角"}, {"0.05", "伍分"}, {"3.05", "叁元零伍分"},
                {"12.34", "壹拾贰元叁角肆分"}, {"1.999", "贰元整"}, {".", ""}, {"", ""}};
        for (String[] c : cases) {
            ((EditText) upper.findViewById(R.id.et_amount)).setText(c[0]);
            assertEquals(c[0], c[1], text(upper, R.id.tv_upper));
        }
    }

    private static ListView roles(String type) {
        // The type extra selects which role list the screen shows; these tests pass wx and zfb.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonListActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(PersonListActivity.class, intent).setup().get().findViewById(R.id.lv_person);
    }

    private static BankCardAddActivity openCard(ActivityController<BankCardListActivity> list, int position) throws Exception {
        ListView cards = list.get().findViewById(R.id.lv_bank_card);
        // Clicks the row with its adapter id, then builds the started edit screen from the intent
        // so its extras identify the card.
        cards.performItemClick(null, position, cards.getAdapter().getItemId(position));
        return (BankCardAddActivity) TestSupport.launch(shadowOf(list.get()).getNextStartedActivity());
    }

    private static int key(char key) {
        switch (key) {
            case '.': return R.id.bt_calc_dot;
            case '+': return R.id.bt_calc_add;
            case '-': return R.id.bt_calc_sub;
            case '×': return R.id.bt_calc_mul;
            case '÷': return R.id.bt_calc_div;
            case '=': return R.id.bt_calc_equal;
            case 'C': return R.id.bt_calc_clear;
            // Digits index the id table by key minus '0'; any other character would fall outside
            // it.
            default: return new int[]{R.id.bt_calc_0, R.id.bt_calc_1, R.id.bt_calc_2, R.id.bt_calc_3, R.id.bt_calc_4,
                    R.id.bt_calc_5, R.id.bt_calc_6, R.id.bt_calc_7, R.id.bt_calc_8, R.id.bt_calc_9}[key - '0'];
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
