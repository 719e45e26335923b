/*
 * Prepares camera and gallery intents and turns their results into a local image file reported
 * through TempPKHandler. Capture writes straight to a new cache file whose Uri is stored in the
 * caller's TempPKParams, while gallery picks are copied into such a file in onResult. The same
 * params object has to come back from handler.getPkParams for the capture Uri to be found.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照(请求码 86)和相册选图(请求码 87), 结果都放在缓存文件里, 由 params.uri 指向。
 */
public class TempPKHelper {
    public static final int REQUEST_GALLERY = 87;

    public static Intent makeCaptureIntent(TempPKParams params) {
        params.uri = Uri.fromFile(newCacheFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
        return intent;
    }

    public static Intent makeGalleryIntent(TempPKParams params) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        return intent;
    }

    public static void onResult(TempPKHandler handler, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            // Result codes other than OK and CANCELED end with no callback at all.
            return;
        }
        TempPKParams params = handler.getPkParams();
        // Any other request code is treated as a capture and reports the Uri set by
        // makeCaptureIntent.
        if (requestCode == REQUEST_GALLERY) {
            if (data == null || data.getData() == null) {
                handler.onFailed("未选择图片");
                return;
            }
            File file = newCacheFile();
            try {
                copy(handler.getContext(), data.getData(), file);
            } catch (IOException e) {
                handler.onFailed("读取图片失败");
                return;
            }
            // Replaces params.uri, so clearCachedByUri on it deletes the copy, not the picked
            // content.
            params.uri = Uri.fromFile(file);
        }
        handler.onSucceed(params.uri);
    }

    public static void clearCachedByUri(Uri uri) {
        if (uri != null && uri.getPath() != null) {
            new File(uri.getPath()).delete();
        }
    }

    // Android 把 java.io.tmpdir 设为应用的缓存目录
    private static File newCacheFile() {
        return new File(System.getProperty("java.io.tmpdir"), "pk_" + System.currentTimeMillis() + ".jpg");
    }

    private static void copy(Context context, Uri from, File to) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(from);
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } finally {
            // Both streams close even when a read or write throws.
            in.close();
            out.close();
        }
    }
}
