/*
 * Attached to an EditText so that afterTextChanged cuts any longer text to its first four
 * characters and puts the cursor at the end.
 */
package com.gtdev5.zgjt.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡后四位输入框：超过四位的输入被截掉
 */
public class InputTextWatcher implements TextWatcher {
    private static final int MAX = 4;

    private EditText editText;

    public InputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > MAX) {
            // setText runs this watcher again, but the new text has four characters, so the nested
            // call changes nothing.
            editText.setText(s.subSequence(0, MAX));
            // Without this, the cursor would be left at the start of the text set just above.
            editText.setSelection(MAX);
        }
    }
}
