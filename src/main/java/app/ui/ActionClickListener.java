/*
 * Click listener that switches on an integer kind fixed at construction. Each branch casts the
 * stored target to its own expected type, so the target and kind given to the constructor must
 * match or the cast throws ClassCastException. The actions cover player settings (audio track
 * reset, opening sub-menus), a password visibility toggle, the update download, crash details,
 * history and keep screens, form requests and a subtitle file picker. Kind 4, any kind above 14
 * and any negative kind fall to the default branch, which expects a SubtitleFragment.
 */
package app.ui;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.CrashActivity;
import com.zennovio.android.phone.ui.activity.HistoryActivity;
import com.zennovio.android.phone.ui.activity.KeepActivity;
import com.zennovio.android.phone.ui.activity.LoginActivity;
import com.zennovio.android.phone.ui.activity.ScanActivity;
import com.zennovio.android.phone.ui.activity.WebActivity;

import task.ComputeTask;

import dialog.BottomSheetFragment;
import dialog.FormRequest;
import dialog.MediaFragment;
import dialog.SubtitleFragment;

import media.TrackSelectionParameters;

import tools.DownloadTask;
import tools.ViewUtils;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.activity.handlers.PostedAction;
import app.adapter.HistoryAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import listener.HistoryDialogClickListener;
import update.UpdateDialog;
import data.DeviceInfo;
import data.TargetsProvider;
import refresh.Refresher;
import report.ReportSender;
import input.PasswordToggleHolder;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

import util.TextFormatter;
import util.Util;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick.
     */
    public final int kind;
    /**
     * Object the chosen branch casts and acts on; its runtime type must fit kind.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView.a((PlayerControlView) target);
                break;
            case 1:
                PlayerControlView.AudioTrackSelectionAdapter h1 = (PlayerControlView.AudioTrackSelectionAdapter) target;

                // Acts only when a player is attached and reports command 29 available; otherwise
                // the click does nothing and the popup stays open.
                if (h1.this$0$.player != null && h1.this$0$.player.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = h1.this$0$.player.getTrackSelectionParameters();
                    h1.this$0$.player.setTrackSelectionParameters(parameters
                            .buildUpon()
                            .clearOverridesOfType(1)
                            .i(1)
                            .build());
                    PlayerControlView.SettingsAdapter g = h1.this$0$.settingsAdapter;
                    // After the type-1 overrides are cleared, settings row 1 shows the
                    // auto-selection string.
                    g.subTexts[1] = h1.this$0$.getResources().getString(R.string.exo_track_selection_auto);
                    h1.this$0$.settingsWindow.dismiss();
                }
                break;
            case 2:
                PlayerControlView.SettingViewHolder h2 = (PlayerControlView.SettingViewHolder) target;
                PlayerControlView owner = h2.this$0;
                RecyclerView.Adapter adapter;
                // Row 0 opens the playback speed list and row 1 the audio track list. Any other
                // position just closes the settings window, including -1 when the holder is
                // detached.
                int pos = h2.getAdapterPosition();
                if (pos == 0) {
                    adapter = owner.playbackSpeedAdapter;
                } else if (pos == 1) {
                    adapter = owner.audioTrackSelectionAdapter;
                } else {
                    owner.settingsWindow.dismiss();
                    break;
                }
                // The settings button anchors the popup, so a missing button throws
                // NullPointerException here.
                Objects.requireNonNull(owner.settingsButton);
                owner.displaySettingsWindow(adapter, owner.settingsButton);
                break;
            case 3:
                ViewActionHandler.handleClick((ViewActionHandler) target, v);
                break;
            case 5:
                PasswordToggleHolder holder5 = (PasswordToggleHolder) target;
                if (holder5.editText != null) {
                    // The cursor end is saved before the transformation method is swapped and is
                    // restored only if it is non-negative, since -1 means there is no selection.
                    int selectionEnd = holder5.editText.getSelectionEnd();
                    if (holder5.editText != null && holder5.editText.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder5.editText.setTransformationMethod((PasswordTransformationMethod) null);
                    } else {
                        holder5.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        holder5.editText.setSelection(selectionEnd);
                    }
                    holder5.refresh();
                }
                break;
            case 6:
                UpdateDialog dialog6 = (UpdateDialog) target;
                // The download goes to update.apk in the external cache directory. The button is
                // disabled afterwards so further clicks cannot start a second download into the
                // same file.
                File file6 = new File(Util.getExternalCacheDir(), "update.apk");
                DownloadTask task6 = new DownloadTask(dialog6.url, file6, dialog6);
                task6.start();
                v.setEnabled(false);
                break;
            case 7:
                CollectActivity act7 = (CollectActivity) target;
                ViewUtils.hideKeyboard(act7.binding.keyword);
                // The posted action (code 28) runs 50 ms after the keyboard-hide request.
                App.post(new PostedAction(act7, 28), 50L);
                break;
            case 8:
                CrashActivity act8 = (CrashActivity) target;
                // Error details come from the activity's launching intent; the close button has no
                // listener and only dismisses.
                new AlertDialog.Builder(act8)
                        .setTitle(R.string.crash_details_title)
                        .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(act8, act8.getIntent()))
                        .setPositiveButton(R.string.crash_details_close, null)
                        .show();
                break;
            case 9:
                HistoryActivity act9 = (HistoryActivity) target;
                HistoryAdapter historyAdapter = act9.adapter;
                // Three states: if delete mode is already on, a confirm dialog runs
                // HistoryDialogClickListener code 1. If it is off and items exist, delete mode is
                // switched on. If the list is empty, the button is hidden.
                if (historyAdapter.delete) {
                    new MaterialAlertDialogBuilder(act9, 0)
                            .setTitle(R.string.dialog_delete_record)
                            .setMessage(R.string.dialog_delete_history)
                            .setNegativeButton(R.string.dialog_negative, null)
                            .setPositiveButton(R.string.dialog_positive, new HistoryDialogClickListener(act9, 1))
                            .show();
                } else if (historyAdapter.getItemCount() > 0) {
                    act9.adapter.setDelete(true);
                } else {
                    act9.binding.delete.setVisibility(View.GONE);
                }
                break;
            case 10:
                KeepActivity act10 = (KeepActivity) target;
                // The keep form carries the device string plus Gson JSON of all targets and all
                // stored configs.
                FormRequest list = new FormRequest();
                list.type = "keep";
                list.form.add("device", DeviceInfo.get().toString());
                list.form.add("targets", App.instance.gson.toJson(TargetsProvider.getAll()));
                list.form.add("configs", App.instance.gson.toJson(AppDatabase.get().configDao().findAll()));
                list.show(act10);
                break;
            case 11:
                LoginActivity act11 = (LoginActivity) target;
                WebActivity.startWithUrl(act11, TextFormatter.format("index/user/login.html"));
                break;
            case 12:
                BottomSheetFragment frag12 = (BottomSheetFragment) target;
                frag12.dismiss();
                break;
            case 13:
                MediaFragment frag13 = (MediaFragment) target;
                // ComputeTask code 26 runs only when the fragment was modified. The report is sent
                // and the adapter cleared either way.
                if (frag13.modified) {
                    Refresher refresher = new Refresher(frag13);
                    List<String> c = frag13.adapter.getItems();
                    App.execute(new ComputeTask(refresher, c, 26));
                }
                ReportSender.instance.send(null);
                frag13.adapter.clear();
                break;
            case 14:
                FormRequest formRequest = (FormRequest) target;
                ScanActivity.start(formRequest.getActivity());
                break;
            default:
                // Default branch: opens the system document picker for subtitle files.
                SubtitleFragment frag14 = (SubtitleFragment) target;
                String[] mimeTypes = new String[]{"application/x-subrip", "text/x-ssa", "text/vtt", "application/ttml+xml", "text/*", "application/octet-stream"};
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                // The chooser opens only if some activity resolves the intent, with request code
                // 9999. onPickerOpened runs in both cases.
                if (intent.resolveActivity(App.instance.getPackageManager()) != null) {
                    frag14.startActivityForResult(Intent.createChooser(intent, ""), 9999);
                }
                frag14.callback.onPickerOpened();
        }
    }

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
