/*
 * Turns the typed text into a 500x500 black-and-white QR bitmap when the button is tapped. The
 * ZXing writer produces a bit matrix, which is copied pixel by pixel into a bitmap shown in the
 * image view.
 */
package com.gtdev5.zgjt.ui.activity.other;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 文字生成二维码
 */
public class QCodeActivity extends BaseActivity {
    /**
     * Width and height in pixels of both the bit matrix and the bitmap, so every matrix cell maps
     * to exactly one pixel.
     */
    private static final int SIZE = 500;

    private EditText contentInput;
    private ImageView codeView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qcode;
    }

    @Override
    protected void initViews() {
        setTitleText("二维码生成");
        initBack();
        contentInput = (EditText) findViewById(R.id.et_qcode);
        codeView = (ImageView) findViewById(R.id.iv_qcode);
        findViewById(R.id.bt_qcode).setOnClickListener(v -> createCode());
    }

    @Override
    protected void initData() {
    }

    private void createCode() {
        String text = contentInput.getText().toString();
        if (text.isEmpty()) {
            showToast("请输入内容");
            return;
        }
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // The UTF-8 character set lets Chinese and other non-Latin text be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE, hints);
            // Pixels are stored row by row at index y * SIZE + x, so x 3, y 2 lands at 1003.
            int[] pixels = new int[SIZE * SIZE];
            for (int y = 0; y < SIZE; y++) {
                for (int x = 0; x < SIZE; x++) {
                    pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
            codeView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // WriterException is thrown when the content cannot be encoded, such as text too long
            // for a QR code; the previous image stays shown.
            showToast("生成失败");
        }
    }
}
