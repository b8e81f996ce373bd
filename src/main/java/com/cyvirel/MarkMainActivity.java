/*
 * Home screen with four tiles that start the tool flows. Three tiles open the Matisse picker, each
 * with its own request code. onActivityResult turns the returned uris into file paths with
 * getRealPathFromUri and starts the matching screen. The long and seamless modes get every path,
 * while the grid mode gets only the first. The web tile skips the picker and opens the link entry
 * screen directly.
 */
package com.cyvirel;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.util.PermissionChecker;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.ArrayList;
import java.util.List;

public class MarkMainActivity extends Activity implements View.OnClickListener{

    /**
     * The picker's request codes, matched in onActivityResult. CODE_CHANGTU and CODE_WUFENG are
     * also forwarded as the "type" extra.
     */
    private static final int CODE_CHANGTU = 101;
    private static final int CODE_GONGGE = 102;
    private static final int CODE_WUFENG = 103;
    /**
     * Never sent to the picker; it is only stored in currentMode when the web tile is tapped.
     */
    private static final int CODE_WANGYE = 104;

    private LinearLayout changtuButton;
    private LinearLayout gonggeButton;
    private LinearLayout wufengButton;
    private LinearLayout wangyeButton;

    private int currentMode = CODE_CHANGTU;

    /**
     * Resolves a uri to a file path. Null input gives null, and a uri with no scheme or the file
     * scheme gives its own path. A content uri gives the DATA column of the first row the content
     * resolver returns, and any other scheme gives null.
     */
    public static String getRealPathFromUri(Context context, Uri contentUri) {
        String realPath = null;
        if (contentUri != null) {
            final String scheme = contentUri.getScheme();
            if (null == scheme)
                realPath = contentUri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                realPath = contentUri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    // An empty result or a missing DATA column leaves the path null; the cursor is
                    // closed either way.
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            realPath = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return realPath;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of the picker, is ignored.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case CODE_CHANGTU:
                // Both modes share one screen, and requestCode is forwarded as "type" so
                // CODE_WUFENG selects the seamless layout. An entry may be null when its uri
                // can't be resolved.
                case CODE_WUFENG:
                    List<Uri> pathUris = Matisse.obtainResult(data);
                    ArrayList<String> paths = new ArrayList<>();
                    // Paths keep the order of the returned uri list.
                    for (int i = 0; i < pathUris.size(); i++) {
                        paths.add(getRealPathFromUri(this, pathUris.get(i)));
                    }
                    Intent intent = new Intent();
                    intent.setClass(this, MarkChangtuWufengActivity.class);
                    intent.putExtra("type", requestCode);
                    intent.putStringArrayListExtra("paths", paths);
                    startActivity(intent);
                    break;
                case CODE_GONGGE:
                    List<Uri> gridUris = Matisse.obtainResult(data);
                    ArrayList<String> gridPaths = new ArrayList<>();
                    for (int i = 0; i < gridUris.size(); i++) {
                        gridPaths.add(getRealPathFromUri(this, gridUris.get(i)));
                    }
                    Intent gridIntent = new Intent();
                    // The grid picker allows only one selection, so only the first path is sent,
                    // as the "path" extra.
                    gridIntent.putExtra("path", gridPaths.get(0));
                    gridIntent.setClass(this, MarkGonggeActivity.class);
                    startActivity(gridIntent);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Warns when storage read/write permission is missing
        if(!PermissionChecker.hasPermission(this)){
            runOnUiThread(() -> Toast.makeText(MarkMainActivity.this, "无读写权限!",
                    Toast.LENGTH_LONG).show() );
        }
        switch (v.getId()){
            case R.id.mark_changtu:
                currentMode = CODE_CHANGTU;
                // Up to 9 items of any MimeType, numbered as they are picked; the code passed to
                // forResult comes back to onActivityResult as requestCode.
                Matisse.from(this)
                        .choose(MimeType.allOf())
                        .countable(true)
                        .maxSelectable(9)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(CODE_CHANGTU);
                break;
            case R.id.mark_gongge:
                currentMode = CODE_GONGGE;
                // Same picker settings but a single selection, which the grid screen needs.
                Matisse.from(this)
                        .choose(MimeType.allOf())
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(CODE_GONGGE);
                break;
            case R.id.mark_wufeng:
                // Same as the long-picture mode except for the request code, which the next screen
                // reads as "type" to pick the seamless layout.
                currentMode = CODE_WUFENG;
                Matisse.from(this)
                        .choose(MimeType.allOf())
                        .countable(true)
                        .maxSelectable(9)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .forResult(CODE_WUFENG);
                break;
            case R.id.mark_wangye:
                currentMode = CODE_WANGYE;
                Intent intent = new Intent();
                intent.setClass(this, MarkWangyeActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark);
        changtuButton = (LinearLayout) findViewById(R.id.mark_changtu);
        gonggeButton = (LinearLayout) findViewById(R.id.mark_gongge);
        wufengButton = (LinearLayout) findViewById(R.id.mark_wufeng);
        wangyeButton = (LinearLayout) findViewById(R.id.mark_wangye);

        // All four tiles share one listener, and onClick tells them apart by view id.
        changtuButton.setOnClickListener(this);
        gonggeButton.setOnClickListener(this);
        wufengButton.setOnClickListener(this);
        wangyeButton.setOnClickListener(this);
    }
}
