package app.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.phone.db.AppDatabase;

import app.prefs.Prefs;
import app.util.ToastUtil;
import m8.Site;

/**
 * Mine page long clicks, by kind: 0 enter a VOD config address, 1 a wallpaper address, 2 restore
 * the database backup, 3 show the version, 4 reset the player choice.
 */
public final class ActionLongClickListener implements View.OnLongClickListener {
    public final ScaleSettings fragment;
    public final int kind;

    public ActionLongClickListener(ScaleSettings fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        ScaleSettings f = fragment;
        switch (kind) {
            case 0:
                showInput(f, 0);
                break;
            case 1:
                showInput(f, 2);
                break;
            case 2:
                try {
                    AppDatabase.restore();
                    ToastUtil.show("恢复成功");
                } catch (Exception e) {
                    ToastUtil.show("恢复失败: " + e.getMessage());
                }
                break;
            case 3:
                ToastUtil.show(f.binding.versionValue.getText().toString());
                break;
            default:
                Prefs.put("player", 0);
                f.binding.playerValue.setText(f.playerNames[0]);
                break;
        }
        return true;
    }

    static void showInput(ScaleSettings f, int type) {
        EditText input = new EditText(f.requireContext());
        input.setHint("http://");
        new AlertDialog.Builder(f.requireContext()).setTitle("输入地址").setView(input)
                .setNeutralButton("本地文件", (d, w) -> {
                    f.pendingAction = type;
                    f.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), 9999);
                })
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    String url = input.getText().toString().trim();
                    if (url.isEmpty()) return;
                    f.pendingAction = type;
                    f.onAction(Site.create(url, type));
                }).show();
    }
}
