package app.fragment;

import com.bumptech.glide.g_2;
import com.zennovio.android.phone.db.AppDatabase;

import app.util.ToastUtil;

/** The end of a database backup from the Mine page: the backup date label is refreshed. */
public final class ScaleSettingsTask extends g_2 {
    public final ScaleSettings fragment;

    public ScaleSettingsTask(ScaleSettings fragment) {
        this.fragment = fragment;
    }

    @Override
    public void C() {
        fragment.binding.dbName.setText(AppDatabase.getDate());
        ToastUtil.show("备份成功");
    }

    @Override
    public void i(String msg) {
        ToastUtil.show("备份失败: " + msg);
    }
}
