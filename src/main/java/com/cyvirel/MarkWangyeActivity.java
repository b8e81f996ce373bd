/*
 * Collects a web address and opens it: tapping next starts MarkWebActivity with the field's text
 * as the "url" extra, and back closes the screen.
 */
package com.cyvirel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;

public class MarkWangyeActivity extends Activity {

    private ImageView backButton;
    private TextView nextButton;
    private EditText linkEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wnagye);
        backButton = (ImageView) findViewById(R.id.title_back);
        nextButton = (TextView) findViewById(R.id.next);
        linkEditText = (EditText) findViewById(R.id.link_et);
        backButton.setOnClickListener(v -> finish());
        nextButton.setOnClickListener((v) -> {
            Intent intent = new Intent(MarkWangyeActivity.this, MarkWebActivity.class);
            // The text is sent as typed; an empty field sends an empty string.
            intent.putExtra("url", linkEditText.getText().toString());
            startActivity(intent);
        });
    }
}
