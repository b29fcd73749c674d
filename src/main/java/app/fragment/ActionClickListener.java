/*
 * Handles clicks on the Mine page of a SettingFragment, picking the action from the kind fixed at
 * construction. Most branches read and write the fragment's state (binding labels, name arrays,
 * pendingAction) or call its onAction and onConfigChanged. showHistory is shared with the config
 * and live rows: with stored configs it offers them in a HistoryDialog, and otherwise it falls
 * back to ActionLongClickListener.showInput for an address.
 */
package app.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.phone.ui.activity.KeepActivity;
import com.zennovio.android.phone.ui.activity.LiveActivity;
import com.zennovio.android.phone.ui.activity.LoginActivity;
import com.zennovio.android.phone.ui.activity.PayActivity;
import com.zennovio.android.phone.ui.activity.ScanActivity;

import java.util.List;

import app.bean.Config;
import app.callback.PermissionCallback;
import app.config.Site;
import app.dialog.GroupRequestHolder;
import app.dialog.HistoryDialog;
import com.zennovio.android.phone.db.AppDatabase;
import app.permission.PermissionRequest;
import app.prefs.Prefs;
import app.setting.Settings;
import app.source.Preferences;
import app.source.WallpaperLoader;
import app.ui.click.DialogClickHandler;
import app.util.UserSession;
import netutil.Http;

import update.UpdateDialog;

/**
 * Mine page clicks, by kind: 0 proxy, 1 decode, 2 scale, 3 DoH, 4 more (replaced by ClickListener 4),
 * 5 favourites, 6 live TV, 7 sign-in, 8 scan, 9 backup, 10 version, 11 VOD config history,
 * 12 live source history, 13 wallpaper refresh.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public ActionClickListener(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SettingFragment f = fragment;
        switch (kind) {
            case 0: {
                // The current proxy is filled in after show(), because the input binding only
                // exists from then on.
                GroupRequestHolder input = new GroupRequestHolder(f::onProxyChanged);
                input.show(f.requireContext(), "代理");
                input.binding.input.setText(Settings.getProxy());
                break;
            }
            case 1:
                // Reuses ClickListener.step, which stores the next decode index and updates the
                // label.
                ClickListener.step("decode", Settings.getDecodeIndex(), f.decodeNames, f.binding.decodeValue);
                break;
            case 2:
                new AlertDialog.Builder(f.requireContext()).setTitle("画面比例")
                        .setSingleChoiceItems(f.scaleNames, Settings.getScaleIndex(), new DialogClickHandler(f, 7)).show();
                break;
            case 3: {
                String[] names = f.getDohNames();
                // The stored value is the chosen name, not its index; Http.setDoh is called right
                // after storing it, then the label is updated and the dialog closed.
                new AlertDialog.Builder(f.requireContext()).setTitle("DoH").setSingleChoiceItems(names, f.getSelectedDohIndex(), (d, which) -> {
                    Prefs.put("doh", names[which]);
                    Http.setDoh();
                    f.binding.dohValue.setText(names[which]);
                    d.dismiss();
                }).show();
                break;
            }
            case 4:
                // Replaced by ClickListener 4, set on the same view afterwards.
                break;
            case 5:
                f.startActivity(new Intent(f.requireActivity(), KeepActivity.class));
                break;
            case 6:
                LiveActivity.open(f.requireActivity());
                break;
            case 7:
                if (UserSession.getUser() == null) LoginActivity.start(f.requireActivity());
                else PayActivity.start(f.requireActivity());
                break;
            case 8:
                ScanActivity.start(f.requireActivity());
                break;
            case 9:
                // The write-storage permission is requested first; the backup follows through
                // PermissionCallback code 9.
                new PermissionRequest(f).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).onComplete(new PermissionCallback(f, null, 9));
                break;
            case 10:
                UpdateDialog.check(f.requireActivity(), true);
                break;
            case 11:
            case 12:
                // Kind 11 maps to config type 0 and kind 12 to type 1, the values showHistory
                // passes on as the type.
                showHistory(f, kind == 11 ? 0 : 1);
                break;
            // Kind 13 and any kind above 12 end here.
            default: {
                // An empty site key falls back to the default wallpaper address; pendingAction is
                // set to 2 before onAction so it matches the type-2 Site created here.
                String url = WallpaperLoader.getSiteKey();
                f.pendingAction = 2;
                f.onAction(Site.create(url.isEmpty() ? Preferences.get().defaultWallUrl() : url, 2));
                break;
            }
        }
    }

    static void showHistory(SettingFragment f, int type) {
        List<Config> configs = AppDatabase.get().configDao().findAll(type);
        // With nothing stored for this type, the user is asked for an address instead of seeing an
        // empty sheet.
        if (configs.isEmpty()) {
            ActionLongClickListener.showInput(f, type);
            return;
        }
        // A picked VOD config becomes the current one before it loads; a live one only loads.
        new HistoryDialog(f.requireActivity(), configs, config -> {
            if (type == 0) f.onConfigChanged(config);
            // Set before onAction, just as in the wallpaper branch.
            f.pendingAction = type;
            f.onAction(config);
        }).show();
    }
}
