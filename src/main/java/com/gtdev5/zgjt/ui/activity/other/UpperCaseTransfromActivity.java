/*
 * Rewrites the uppercase money text on every edit of the input. toUpper rounds to cents and splits
 * yuan, jiao and fen; integerToUpper breaks the yuan into 亿 and 万 groups through join;
 * sectionToUpper spells each group of up to four digits.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额转大写
 */
public class UpperCaseTransfromActivity extends BaseActivity {
    private static final String[] DIGITS = {"零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖"};
    private static final String[] UNITS = {"", "拾", "佰", "仟"};

    private EditText amountInput;
    private TextView upperView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upper_case;
    }

    @Override
    protected void initViews() {
        setTitleText("大写转换");
        initBack();
        amountInput = (EditText) findViewById(R.id.et_amount);
        upperView = (TextView) findViewById(R.id.tv_upper);
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Empty input or a lone dot clears the result, since BigDecimal cannot parse
                // either.
                upperView.setText(text.isEmpty() || ".".equals(text) ? "" : toUpper(text));
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * 金额（分以下四舍五入）转为大写
     */
    static String toUpper(String amount) {
        // 1005.678 rounds half up to 1005.68 and becomes 100568 cents, giving yuan 1005, jiao 6
        // and fen 8. longValueExact throws ArithmeticException if the cents do not fit in a long.
        long cents = new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        long yuan = cents / 100;
        int jiao = (int) (cents / 10 % 10);
        int fen = (int) (cents % 10);
        if (cents == 0) {
            return "零元整";
        }
        StringBuilder sb = new StringBuilder();
        if (yuan > 0) {
            sb.append(integerToUpper(yuan)).append("元");
        }
        // Whole-yuan amounts end in 整, so 100 gives 壹佰元整.
        if (jiao == 0 && fen == 0) {
            return sb.append("整").toString();
        }
        if (jiao > 0) {
            sb.append(DIGITS[jiao]).append("角");
        } else if (yuan > 0) {
            sb.append(DIGITS[0]);
        }
        if (fen > 0) {
            sb.append(DIGITS[fen]).append("分");
        }
        return sb.toString();
    }

    private static String integerToUpper(long n) {
        // Groups are peeled from the top: 亿 for 10^8 and above, then 万 for 10^4, and whatever is
        // below 10^4 is spelled as one four-digit section.
        if (n >= 100000000L) {
            return join(n, 100000000L, "亿");
        }
        if (n >= 10000) {
            return join(n, 10000, "万");
        }
        return sectionToUpper((int) n);
    }

    /**
     * 高位部分加单位，低位不足一整节时补一个零
     */
    private static String join(long n, long base, String unit) {
        String high = integerToUpper(n / base) + unit;
        long low = n % base;
        if (low == 0) {
            return high;
        }
        // 10005 splits into 1 and 5, and 5 is below 1000, giving 壹万零伍. 12345 splits into 1 and
        // 2345, needing no 零, giving 壹万贰仟叁佰肆拾伍.
        return high + (low < base / 10 ? DIGITS[0] : "") + integerToUpper(low);
    }

    /**
     * 四位以内的数，中间连续的零只读一个，末尾的零不读
     */
    private static String sectionToUpper(int section) {
        StringBuilder sb = new StringBuilder();
        // zero marks a run of zeros after a written digit; leading zeros leave it false because sb
        // is still empty.
        boolean zero = false;
        // div walks 1000, 100, 10, 1 alongside i, which picks the unit. For 1010: 1 gives 壹仟, 0
        // sets zero, 1 writes 零壹拾, and the last 0 sets zero with nothing after it, so the result
        // is 壹仟零壹拾.
        for (int i = 3, div = 1000; i >= 0; i--, div /= 10) {
            int digit = section / div % 10;
            if (digit == 0) {
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[digit]).append(UNITS[i]);
            }
        }
        return sb.toString();
    }
}
