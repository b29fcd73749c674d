package update;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zennovio.android.phone.R;

import app.ui.ActionClickListener;
import app.ui.MenuClickListener;
import app.util.ToastUtil;
import tools.DownloadTask;

import java.io.File;

/** The new-version dialog: download to update.apk with progress, or turn the update check off. */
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

    public AlertDialog show() {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_update, null);
        ((TextView) root.findViewById(R.id.desc)).setText(desc);
        progress = root.findViewById(R.id.progress);
        root.findViewById(R.id.download).setOnClickListener(new ActionClickListener(this, 6));
        root.findViewById(R.id.ignore).setOnClickListener(new MenuClickListener(this, 8));
        return dialog = new MaterialAlertDialogBuilder(activity).setTitle(R.string.update_title).setView(root).setCancelable(false).show();
    }

    @Override
    public void onProgress(int percent) {
        progress.setText(percent + "%");
    }

    @Override
    public void onDone(File file) {
        this.file = file;
        progress.setText(R.string.update_done);
        dialog.dismiss();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.show(msg);
        dialog.dismiss();
    }
}
