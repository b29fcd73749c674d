/*
 * Handles long clicks on the Mine page of a SettingFragment, picking the action from the kind
 * fixed at construction. The address kinds go through the shared showInput, which records the kind
 * of pending load on the fragment and, once a non-empty address is entered, passes a Site of that
 * type to onAction.
 */
package app.fragment;

import android.view.View;

import com.zennovio.android.phone.db.AppDatabase;

import app.config.Site;
import app.dialog.PurchaseDialogHolder;
import app.prefs.Prefs;
import app.util.ToastUtil;

/**
 * Mine page long clicks, by kind: 0 enter a VOD config address, 1 a wallpaper address, 2 restore
 * the database backup, 3 show the version, 4 reset the player choice.
 */
public final class ActionLongClickListener implements View.OnLongClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public ActionLongClickListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        SettingFragment f = fragment;
        switch (kind) {
            case 0:
                showInput(f, 0);
                break;
            case 1:
                // Kind 1 asks for an address of type 2, not type 1.
                showInput(f, 2);
                break;
            case 2:
                try {
                    // Any exception from the restore is caught and shown in the failure toast
                    // instead of escaping the click.
                    AppDatabase.restore();
                    ToastUtil.show("恢复成功");
                } catch (Exception e) {
                    ToastUtil.show("恢复失败: " + e.getMessage());
                }
                break;
            case 3:
                ToastUtil.show(f.binding.versionValue.getText().toString());
                break;
            // Kind 4 and any other unlisted kind set the player back to index 0 and show the first
            // player name.
            default:
                Prefs.put("player", 0);
                f.binding.playerValue.setText(f.playerNames[0]);
                break;
        }
        return true;
    }

    static void showInput(SettingFragment f, int type) {
        // pendingAction is set as soon as the dialog opens, so cancelling leaves it set to this
        // type.
        f.pendingAction = type;
        PurchaseDialogHolder input = new PurchaseDialogHolder(f, url -> {
            // An empty address is ignored, so no Site is created.
            if (!url.isEmpty()) f.onAction(Site.create(url, type));
        });
        input.show("输入地址");
        input.binding.input.setHint("http://");
    }
}
