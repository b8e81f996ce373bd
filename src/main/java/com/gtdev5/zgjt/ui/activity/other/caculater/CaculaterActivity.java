/*
 * Four-function calculator run as a small state machine. Digit and dot presses build current, an
 * operator press folds any pending left op current into left through calculate, and equals shows
 * the final result. Arithmetic runs on BigDecimal strings, so results carry no binary rounding.
 * Dividing by zero resets everything and shows the error text.
 */
package com.gtdev5.zgjt.ui.activity.other.caculater;

import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 四则运算计算器
 */
public class CaculaterActivity extends BaseActivity {
    private static final String ERROR = "错误";

    /**
     * Index i holds the button for digit i, so the loop in initViews binds each button to
     * String.valueOf(i).
     */
    private int[] digitIds = {R.id.bt_calc_0, R.id.bt_calc_1, R.id.bt_calc_2, R.id.bt_calc_3, R.id.bt_calc_4,
            R.id.bt_calc_5, R.id.bt_calc_6, R.id.bt_calc_7, R.id.bt_calc_8, R.id.bt_calc_9};

    private TextView displayView;

    // 正在输入的数
    private String current = "0";
    // 运算符左边的数，没有时为 null
    private String left;
    /**
     * The pending operator, only meaningful while left is not null.
     */
    private char op;
    // 下一个数字开始一个新数
    private boolean fresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_caculater;
    }

    @Override
    protected void initViews() {
        setTitleText("计算器");
        initBack();
        displayView = (TextView) findViewById(R.id.tv_calc_display);
        for (int i = 0; i < digitIds.length; i++) {
            // A new String per loop pass gives each lambda its own digit to capture.
            String digit = String.valueOf(i);
            findViewById(digitIds[i]).setOnClickListener(v -> inputDigit(digit));
        }
        findViewById(R.id.bt_calc_dot).setOnClickListener(v -> inputDot());
        findViewById(R.id.bt_calc_add).setOnClickListener(v -> inputOperator('+'));
        findViewById(R.id.bt_calc_sub).setOnClickListener(v -> inputOperator('-'));
        findViewById(R.id.bt_calc_mul).setOnClickListener(v -> inputOperator('×'));
        findViewById(R.id.bt_calc_div).setOnClickListener(v -> inputOperator('÷'));
        findViewById(R.id.bt_calc_equal).setOnClickListener(v -> equal());
        findViewById(R.id.bt_calc_clear).setOnClickListener(v -> clear());
    }

    @Override
    protected void initData() {
        clear();
    }

    private void inputDigit(String digit) {
        // A leading 0 is replaced rather than extended, so typing 0 then 5 shows 5; after an
        // operator or a result, fresh also starts a new number.
        if (fresh || "0".equals(current)) {
            current = digit;
        } else {
            current += digit;
        }
        fresh = false;
        displayView.setText(current);
    }

    private void inputDot() {
        // After an operator a dot starts 0., so a number never begins with a bare dot; a second
        // dot in one number is ignored.
        if (fresh) {
            current = "0.";
        } else if (!current.contains(".")) {
            current += ".";
        }
        fresh = false;
        displayView.setText(current);
    }

    private void inputOperator(char operator) {
        // Chained operators evaluate left to right once a second number is typed: 2 + 3 × shows 5
        // and keeps 5 as left. Pressing operators in a row while fresh only swaps op.
        if (left != null && !fresh) {
            left = calculate(left, op, current);
            if (left == null) {
                showError();
                return;
            }
            current = left;
        } else if (left == null) {
            left = current;
        }
        op = operator;
        fresh = true;
        displayView.setText(current);
    }

    private void equal() {
        if (left == null) {
            return;
        }
        // Pressing = before typing a new number reuses current as the right side, so 6 ÷ =
        // computes 6 ÷ 6 = 1. Because left is then cleared, a further = does nothing.
        String result = calculate(left, op, current);
        if (result == null) {
            showError();
            return;
        }
        current = result;
        left = null;
        // The next digit starts a new number instead of appending to the result, while an operator
        // can still continue from it.
        fresh = true;
        displayView.setText(current);
    }

    private void clear() {
        current = "0";
        left = null;
        fresh = false;
        displayView.setText(current);
    }

    private void showError() {
        clear();
        // clear leaves fresh false; setting it true makes the next input start a new number after
        // the error text.
        fresh = true;
        displayView.setText(ERROR);
    }

    /**
     * 计算 a op b，除数为 0 时返回 null
     */
    static String calculate(String a, char op, String b) {
        BigDecimal x = new BigDecimal(a);
        BigDecimal y = new BigDecimal(b);
        BigDecimal result;
        switch (op) {
            case '+':
                result = x.add(y);
                break;
            case '-':
                result = x.subtract(y);
                break;
            case '×':
                result = x.multiply(y);
                break;
            default:
                if (y.signum() == 0) {
                    return null;
                }
                // Quotients round half up at 10 decimal places, so 1 ÷ 3 gives 0.3333333333 and 2
                // ÷ 3 gives 0.6666666667.
                result = x.divide(y, 10, RoundingMode.HALF_UP);
                break;
        }
        // Zero is handled first so that any zero with a scale, such as 0.00, prints as 0.
        if (result.signum() == 0) {
            return "0";
        }
        // Trailing zeros are dropped and plain notation avoids exponents: 2.50 × 2 is 5.00 and
        // prints 5, and a value stripped to 1E+3 prints 1000.
        return result.stripTrailingZeros().toPlainString();
    }
}
