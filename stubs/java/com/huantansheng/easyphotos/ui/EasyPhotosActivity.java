// Stand-in for EasyPhotos (com.huantansheng.easyphotos), which no registry here serves: only the members this app uses.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Has no screen of its own (declare it in the manifest with a translucent theme): it starts the
 * system's image picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE), copies what comes
 * back into files under the cache dir and returns them as Photos under EasyPhotos.RESULT_PHOTOS.
 */
public class EasyPhotosActivity extends Activity {
    public static final String EXTRA_CAMERA = "easyphotos.camera";
    public static final String EXTRA_AUTHORITY = "easyphotos.authority";
    public static final String EXTRA_COUNT = "easyphotos.count";
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraFile = (File) savedInstanceState.getSerializable(EXTRA_CAMERA);
            return;
        }
        Intent intent;
        try {
            if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
                cameraFile = new File(dir(), "IMG_" + System.currentTimeMillis() + ".jpg");
                Uri out = FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_AUTHORITY), cameraFile);
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, out)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                        .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_COUNT, 1) > 1);
            }
            startActivityForResult(intent, 1);
        } catch (RuntimeException e) {
            // No picker or camera on this device, or no usable FileProvider authority.
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(EXTRA_CAMERA, cameraFile);
    }

    private File dir() {
        File dir = new File(getCacheDir(), "easyphotos");
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (resultCode == RESULT_OK && cameraFile != null) {
            if (cameraFile.length() > 0) {
                photos.add(new Photo(cameraFile.getName(), Uri.fromFile(cameraFile), cameraFile.getPath(), "image/jpeg", cameraFile.length()));
            }
        } else if (resultCode == RESULT_OK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            for (Uri uri : uris) {
                // The system picker cannot be given a limit, so picks past the count are silently
                // dropped here, whereas the library's own album stops selection at the count.
                Photo photo = photos.size() < count ? copy(uri) : null;
                if (photo != null) {
                    photos.add(photo);
                }
            }
        }
        if (photos.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        }
        finish();
    }

    /** A file: uri is used as it is; other content is copied into the cache dir. Null when unreadable. */
    private Photo copy(Uri uri) {
        String type = getContentResolver().getType(uri);
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            return file.isFile() ? new Photo(file.getName(), uri, file.getPath(), type, file.length()) : null;
        }
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        // Content uris are copied into this app's cache dir, so the returned path names a private
        // copy, not the media file that the library's album returns.
        File file = new File(dir(), "IMG_" + System.nanoTime() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        } catch (Exception e) {
            file.delete();
            return null;
        }
        return new Photo(file.getName(), Uri.fromFile(file), file.getPath(), type, file.length());
    }
}
