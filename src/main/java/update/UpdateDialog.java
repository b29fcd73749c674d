/*
 * Checks a version endpoint asynchronously and, when the served version differs from the installed
 * one, shows a dialog with the release notes, a download button (ActionClickListener kind 6) and
 * an ignore button (MenuClickListener kind 8). As DownloadTask's callback it writes percent
 * progress into the dialog, then dismisses the dialog and hands the file to the installer, or
 * shows the error as a toast. show must run before any callback, since it sets dialog and
 * progress.
 */
package update;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;
import app.ui.MenuClickListener;
import app.util.ToastUtil;
import netutil.Http;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import tools.DownloadTask;

import java.io.File;
import java.io.IOException;

import util.TextFormatter;

/** The new-version dialog: download to update.apk with progress and hand it to the installer, or turn the update check at start off. */
public class UpdateDialog implements DownloadTask.Callback {
    public final Activity activity;
    public final String url;
    public final String desc;
    public AlertDialog dialog;
    public TextView progress;
    public File file;

    public UpdateDialog(Activity activity, String url, String desc) {
        this.activity = activity;
        this.url = url;
        this.desc = desc;
    }

    /** Asks the server for its release; one other than the installed version opens the dialog, else a manual check says this one is the latest. */
    public static void check(Activity activity, boolean manual) {
        String installed = AppUtils.getAppVersionName();
        // enqueue runs these callbacks on an OkHttp thread, so UI work is passed on through
        // App.post.
        Http.newCall(TextFormatter.format("api/config/version")).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String version, url, desc;
                try {
                    // Reads data.version, data.url and data.desc; a missing body or field, or JSON
                    // that is not an object, throws a RuntimeException that is reported as a
                    // failure with the HTTP status.
                    JsonObject data = JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
                    version = data.get("version").getAsString();
                    url = data.get("url").getAsString();
                    desc = data.get("desc").getAsString();
                } catch (RuntimeException e) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                App.post(() -> {
                    // Any difference counts, not only a newer version; the finishing check keeps a
                    // dialog off a closing activity.
                    if (!version.equals(installed)) {
                        if (!activity.isFinishing()) new UpdateDialog(activity, url, desc).show();
                    } else if (manual) {
                        ToastUtil.show("当前版本 " + installed + "，已是最新版本");
                    }
                });
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // Automatic checks fail silently; only a manual one shows the message.
                if (manual) App.post(() -> ToastUtil.show(e.getMessage()));
            }
        });
    }

    public AlertDialog show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        ((TextView) root.findViewById(R.id.desc)).setText(desc);
        progress = root.findViewById(R.id.progress);
        root.findViewById(R.id.download).setOnClickListener(new ActionClickListener(this, 6));
        root.findViewById(R.id.ignore).setOnClickListener(new MenuClickListener(this, 8));
        // Not cancelable, so the back key and outside taps do not close it.
        return dialog = new MaterialAlertDialogBuilder(activity).setTitle(R.string.update_title).setView(root).setCancelable(false).show();
    }

    @Override
    public void onProgress(int percent) {
        // For example, 42 shows "42%".
        progress.setText(percent + "%");
    }

    @Override
    public void onDone(File file) {
        this.file = file;
        progress.setText(R.string.update_done);
        dialog.dismiss();
        AppUtils.installApp(file);
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        dialog.dismiss();
    }
}
