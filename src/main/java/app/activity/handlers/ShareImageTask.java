/*
 * Renders the share screen's content layout to a PNG in the app's external cache, then shares it.
 * doInBackground takes the layout's drawing cache as a bitmap and names the file from the current
 * time. It writes the file, asks the media scanner to index it, and returns the File, or null.
 * onSuccess dismisses the progress dialog and shows a failure toast for null. Otherwise it inserts
 * the image into MediaStore and opens a share chooser with request code 1.
 */
package app.activity.handlers;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.CloseUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zennovio.android.phone.ui.activity.ShareActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.util.ThreadUtil;
import app.util.TimeUtil;

public final class ShareImageTask extends ThreadUtil.Task {
    public final ShareActivity activity;
    public final ProgressDialog dialog;

    public ShareImageTask(ShareActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Object doInBackground() {
        RelativeLayout relativeLayout = activity.binding.content;
        relativeLayout.setDrawingCacheEnabled(true);
        relativeLayout.buildDrawingCache(true);

        Bitmap bitmap = relativeLayout.getDrawingCache();
        if (bitmap != null) {
            // The drawing cache is disabled only after the bitmap is re-created from it, and when
            // no cache bitmap came back the cache stays enabled.
            bitmap = Bitmap.createBitmap(bitmap);
            relativeLayout.setDrawingCacheEnabled(false);
        }

        String filePath = activity.getExternalCacheDir().toString();
        long currentTimeMillis = System.currentTimeMillis();
        // A missing formatter is created and stored back in TimeUtil.FORMATS, and a stored one
        // gets the pattern reapplied, since it may carry another pattern.
        SimpleDateFormat format = TimeUtil.FORMATS.get();
        if (format == null) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            TimeUtil.FORMATS.set(format);
        } else {
            format.applyPattern("yyyy-MM-dd HH:mm:ss");
        }
        // The name has second precision and holds the spaces and colons of the pattern.
        String fileName = format.format(new Date(currentTimeMillis));
        File pictureFile = new File( filePath + "/" + fileName + ".png");
        FileOutputStream fos = null;
        try {
            // A missing bitmap returns null and the user sees the failure message; a file from a
            // share in the same second is written over.
            if (bitmap != null) {
                fos = new FileOutputStream(pictureFile);
                // Quality 50 has no effect here, because PNG compression is lossless and ignores
                // the quality hint.
                bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                fos.flush();
                // The stream is closed before the scanner broadcast so the file is complete, and
                // closeIOQuietly in finally covers the paths that throw.
                fos.close();
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(pictureFile);
                intent.setData(uri);
                activity.sendBroadcast(intent);
                return pictureFile;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CloseUtils.closeIOQuietly(fos);
        }
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        File imgFile = (File) result;
        dialog.dismiss();
        if (imgFile == null) {
            ToastUtils.showShort("分享失败，请重试");
            return;
        }
        try {
            // The poster goes into the gallery once, here; when that fails the file itself is shared.
            String inserted = MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                    imgFile.getAbsolutePath(), imgFile.getName(), null);
            // insertImage returns a content URI string on success and null on failure, and null
            // falls back to a file URI.
            Uri uri = inserted == null ? Uri.fromFile(imgFile) : Uri.parse(inserted);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, "分享到"), 1);
        } catch (FileNotFoundException e) {
            // A FileNotFoundException from insertImage is rethrown unchecked out of onSuccess.
            throw new RuntimeException(e);
        }
    }
}
