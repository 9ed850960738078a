// Stand-in for ImageSelector (com.yuyh.library.imgsel), which no registry here serves: only the members this app uses.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Has no screen of its own (declare it in the manifest with a translucent theme): it starts the
 * system's image picker, copies each picked image into a file under the cache dir (cropping a
 * single pick when the config asks) and returns the files' paths under INTENT_RESULT.
 */
public class ISListActivity extends Activity {
    public static final String INTENT_RESULT = "result";
    public static final String EXTRA_CONFIG = "imgsel.config";
    private ISListConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (ISListConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (config == null) {
            config = new ISListConfig.Builder().build();
        }
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.multiSelect && config.maxNum > 1);
        try {
            startActivityForResult(Intent.createChooser(pick, config.title), 1);
        } catch (RuntimeException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            int max = config.multiSelect ? config.maxNum : 1;
            boolean crop = config.needCrop && !config.multiSelect;
            for (Uri uri : uris) {
                String path = paths.size() < max ? save(uri, crop) : null;
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, paths));
        }
        finish();
    }

    /** Copies (or crops) the image into the cache dir; null when it cannot be read. */
    private String save(Uri uri, boolean crop) {
        File dir = new File(getCacheDir(), "imgsel");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.nanoTime() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (crop) {
                Bitmap src = BitmapFactory.decodeStream(in);
                // The largest centred area of the asked aspect, scaled to the asked size.
                int w = Math.min(src.getWidth(), src.getHeight() * config.aspectX / config.aspectY);
                int h = Math.min(src.getHeight(), w * config.aspectY / config.aspectX);
                Bitmap part = Bitmap.createBitmap(src, (src.getWidth() - w) / 2, (src.getHeight() - h) / 2, w, h);
                Bitmap.createScaledBitmap(part, config.outputX, config.outputY, true).compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            file.delete();
            return null;
        }
        return file.getPath();
    }
}
