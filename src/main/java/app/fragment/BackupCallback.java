package app.fragment;

import com.zennovio.android.phone.db.AppDatabase;

import app.source.LoadCallback;
import app.util.ToastUtil;

/** The end of a database backup from the Mine page: the backup date label is refreshed. */
public final class BackupCallback extends LoadCallback {
    public final SettingFragment fragment;

    public BackupCallback(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void success() {
        // The date label is refreshed from AppDatabase before the toast is shown.
        fragment.binding.dbName.setText(AppDatabase.getDate());
        ToastUtil.show("备份成功");
    }

    @Override
    public void error(String msg) {
        ToastUtil.show("备份失败: " + msg);
    }
}
