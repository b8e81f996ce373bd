/*
 * Shows the pictures saved in the app's folder on external storage in a three-column grid and
 * starts the Matisse picture chooser for a new collage. onCreateView binds the views, calls
 * loadPhotos, and only then attaches the item listener to the adapter that loadPhotos creates. The
 * manage button flips the adapter's mode: in that mode a tap deletes the file, and otherwise a tap
 * opens ImageShowActivity. The make-collage button checks the storage permission and, if it is
 * missing, requests it; onRequestPermissionsResult opens the chooser once it is granted.
 */
package com.gtdev5.zgjt.ui.fragment;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gtdev5.zgjt.R;
import com.gtdev5.zgjt.adapter.MinePhotoAdapter;
import com.gtdev5.zgjt.bean.MineVideoPhotoBean;
import com.gtdev5.zgjt.ui.activity.main.ImageShowActivity;
import com.gtdev5.zgjt.util.BitmapSaver;
import com.gtdev5.zgjt.util.GridSpacingDecoration;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CollageFragment extends Fragment implements View.OnClickListener {
    private RecyclerView pintuList;
    private View rootView;
    private TextView manageText;
    private ImageView emptyImage;
    private MinePhotoAdapter adapter;
    private TextView madePintuText;
    /**
     * Rebuilt by each loadPhotos call, with one entry per file found holding its absolute path,
     * its name and a false flag.
     */
    private ArrayList<MineVideoPhotoBean> photos = new ArrayList<MineVideoPhotoBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pintu, null, false);
        pintuList = (RecyclerView) rootView.findViewById(R.id.pintu_recycle);
        manageText = (TextView) rootView.findViewById(R.id.pintu_manage);
        madePintuText = (TextView) rootView.findViewById(R.id.madepintu_tv);
        emptyImage = (ImageView) rootView.findViewById(R.id.pintu_nothing);

        pintuList.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 3);
        pintuList.setLayoutManager(layoutManager);
        pintuList.addItemDecoration(new GridSpacingDecoration(0, 0));
        manageText.setOnClickListener(this);
        madePintuText.setOnClickListener(this);
        // Must run before the listener is attached, because the first loadPhotos call creates
        // adapter, which is null until then.
        loadPhotos();
        adapter.setOnItemClickListener((itemView, position) -> {
            if (adapter.isManageMode()) {
                // In manage mode a tap deletes the picture and reloads the list
                File file = new File(adapter.getData().get(position).getFileLocalPath());
                BitmapSaver.deleteFile(file);
                loadPhotos();
            } else {
                // Outside manage mode the tap passes the picture's path and name under the
                // filepath and filename keys.
                Intent intent = new Intent();
                intent.putExtra("filepath", adapter.getData().get(position).getFileLocalPath());
                intent.putExtra("filename", adapter.getData().get(position).getFileName());
                intent.setClass(getActivity(), ImageShowActivity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }


    /**
     * Refills photos from the folder listing. The adapter is created and attached on the first
     * call and only notified on later calls. The empty-state image shows when no file was found.
     * pintuList must already be bound.
     */
    public void loadPhotos() {
        photos.clear();
        List<File> files = BitmapSaver.listFiles(Environment.getExternalStorageDirectory().getPath() + "/做图改图/");
        for (int i = 0; i < files.size(); i++) {
            photos.add(new MineVideoPhotoBean(files.get(i).getAbsolutePath(), files.get(i).getName(), false));
        }
        if (adapter == null) {
            adapter = new MinePhotoAdapter(photos, CollageFragment.this.getContext());
            pintuList.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (photos.size() <= 0) {
            emptyImage.setVisibility(View.VISIBLE);
        } else {
            emptyImage.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1011 is the code used both by the make-collage button and by the retry dialog below, so
        // both requests end up here.
        if (requestCode == 1011) {
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                pickImages();
            } else {
                // The retry dialog appears only while the system still reports that a rationale
                // should be shown; otherwise the denial ends silently. OK requests again with code
                // 1011, and Cancel just closes the dialog.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    new AlertDialog.Builder(getActivity())
                            .setMessage("请求权限失败")
                            .setPositiveButton("OK", (dialog, which) -> requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1011)).setNegativeButton("Cancel", null).create()
                            .show();
                }
            }
        }
    }

    /**
     * Opens the chooser over the hosting activity for any MIME type, with up to 9 items in
     * numbered order and thumbnails at 0.85 scale loaded by Glide. The result comes back under
     * request code 101.
     */
    public void pickImages() {
        Matisse.from(getActivity())
                .choose(MimeType.allOf())
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new com.zhihu.matisse.engine.impl.GlideEngine())
                .forResult(101);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pintu_manage:
                // The label is picked from the mode before it flips: leaving manage mode restores
                // the first label, and entering it shows the second.
                if (adapter.isManageMode()) {
                    manageText.setText("管理");
                } else {
                    manageText.setText("取消");
                }
                adapter.setManageMode(!adapter.isManageMode());
                adapter.notifyDataSetChanged();
                break;
            case R.id.madepintu_tv:
                // With permission the chooser opens at once; otherwise the request goes out with
                // code 1011 and onRequestPermissionsResult continues from there.
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    pickImages();
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1011);
                }
                break;
        }
    }
}
