/*
 * Second click listener keyed by an integer kind, where each branch casts the stored target to the
 * type it expects. The constructor's target and kind must therefore match, or a ClassCastException
 * follows. The branches cover the player's text track reset, crash details and restart,
 * outside-tap cancelling for a bottom dialog, search box clearing, panel toggling, update
 * dismissal, history and keep screens, document pickers, form submission and subtitle settings.
 * Kind 4 does nothing, while kinds above 16 and negative kinds reach the default branch, which
 * expects a SubtitleFragment.
 */
package app.ui;

import android.content.Intent;
import android.content.res.TypedArray;
import android.text.Editable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.media3.ui.PlayerControlView;

import app.prefs.Prefs;
import app.source.Preferences;
import app.ui.click.DialogClickHandler;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;
import com.zennovio.android.phone.db.AppDatabase;
import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.CrashActivity;
import com.zennovio.android.phone.ui.activity.HistoryActivity;
import com.zennovio.android.phone.ui.activity.KeepActivity;
import com.zennovio.android.phone.ui.activity.ScanActivity;

import dialog.ListFragment;
import dialog.FormRequest;
import dialog.MediaFragment;
import app.dialog.PurchaseDialogHolder;
import dialog.SubtitleFragment;
import app.dialog.SubtitleSettings;

import media.TrackSelectionParameters;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import cat.ereza.customactivityoncrash.config.CaocConfig;
import data.DeviceInfo;
import update.UpdateDialog;
import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import sheet.BottomDialog;
import input.PanelController;
import input.SearchBoxController;
import app.adapter.KeepListAdapter;

import java.util.Objects;

public final class MenuClickListener implements View.OnClickListener {

    /**
     * Picks the switch branch in onClick.
     */
    public final int kind;
    /**
     * Object the branch casts and acts on; its type must fit kind.
     */
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                PlayerControlView.a((PlayerControlView) target);
                break;
            case 1:
                PlayerControlView.TextTrackSelectionAdapter h2 = (PlayerControlView.TextTrackSelectionAdapter) target;

                // Needs an attached player with command 29 available. It clears type-3 overrides,
                // applies the rebuilt parameters and closes the popup, but updates no row text.
                if (h2.this$0$.player != null && h2.this$0$.player.isCommandAvailable(29)) {
                    TrackSelectionParameters parameters = h2.this$0$.player.getTrackSelectionParameters();
                    h2.this$0$.player.setTrackSelectionParameters(parameters
                            .buildUpon()
                            .clearOverridesOfType(3)
                            .e()
                            .build());
                    h2.this$0$.settingsWindow.dismiss();
                }
                break;
            case 2:
                ViewActionHandler.handleClick((ViewActionHandler) target, v);
                break;
            case 3:
                DefaultErrorActivity act7 = (DefaultErrorActivity) target;
                // The copy button is handled by DialogClickHandler code 0.
                AlertDialog d = new AlertDialog.Builder(act7)
                        .setTitle(R.string.customactivityoncrash_error_activity_error_details_title)
                        .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(act7, act7.getIntent()))
                        .setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null)
                        .setNeutralButton(R.string.customactivityoncrash_error_activity_error_details_copy, new DialogClickHandler(act7, 0))
                        .show();

                // The message view exists only after show(), so the pixel text size is set
                // afterwards. A null lookup keeps the default size.
                TextView textView = d.findViewById(android.R.id.message);
                if (textView != null) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, act7.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                }
                break;
            case 4:
                // MaterialDatePicker's header toggle: the real library installs its own listener.
                break;
            case 5:
                BottomDialog dialog6 = (BottomDialog) target;
                // Only a cancelable dialog that is showing reacts to the outside tap.
                if (dialog6.cancelable && dialog6.isShowing()) {
                    // The theme's close-on-touch-outside flag is read once and cached, defaulting
                    // to true when the theme does not define it. The TypedArray is recycled right
                    // away.
                    if (!dialog6.touchOutsideResolved) {
                        TypedArray array = dialog6.getContext().obtainStyledAttributes(new int[]{android.R.attr.windowCloseOnTouchOutside});
                        dialog6.closeOnTouchOutside = array.getBoolean(0, true);
                        array.recycle();
                        dialog6.touchOutsideResolved = true;
                    }

                    if (dialog6.closeOnTouchOutside) {
                        dialog6.cancel();
                    }
                }
                break;
            case 6:
                SearchBoxController controller8 = (SearchBoxController) target;
                // The text is cleared in place through the Editable before refreshing; nothing
                // happens without an edit text.
                if (controller8.editText != null) {
                    Editable text = controller8.editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    controller8.refresh();
                }
                break;
            case 7:
                ((PanelController) target).toggle();
                break;
            case 8:
                UpdateDialog dialog9 = (UpdateDialog) target;
                Prefs.put("update", false);
                dialog9.dialog.dismiss();
                break;
            case 9:
                CollectActivity act10 = (CollectActivity) target;
                // The expanded state switches to layout 2, and any other state to layout 3.
                act10.switchLayout(act10.layoutState.isExpanded() ? 2 : 3);
                break;
            case 10:
                CrashActivity act11 = (CrashActivity) target;
                // Restarting needs the crash library config carried in the intent; if it is
                // absent, NullPointerException is thrown instead.
                CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(act11.getIntent());
                Objects.requireNonNull(config);
                CustomActivityOnCrash.restartApplication(act11, config);
                break;
            case 11:
                HistoryActivity act12 = (HistoryActivity) target;
                // The history form carries the device string and JSON of history rows for the
                // current Preferences id. The url is added only when it is non-null.
                FormRequest list = new FormRequest();
                list.type = "history";
                list.form.add("device", DeviceInfo.get().toString());
                list.form.add("targets", App.instance.gson.toJson(AppDatabase.get().historyDao().find(Preferences.getId())));
                if (Preferences.getUrl() != null) {
                    list.form.add("url", Preferences.getUrl());
                }
                list.show(act12);
                break;
            case 12:
                KeepActivity act13 = (KeepActivity) target;
                KeepListAdapter keepAdapter = act13.adapter;
                // Same three states as the history screen, with confirmation handled by
                // DialogClickHandler code 1.
                if (keepAdapter.delete) {
                    new MaterialAlertDialogBuilder(act13, 0)
                            .setTitle(R.string.dialog_delete_record)
                            .setMessage(R.string.dialog_delete_keep)
                            .setNegativeButton(R.string.dialog_negative, null)
                            .setPositiveButton(R.string.dialog_positive, new DialogClickHandler(act13, 1))
                            .show();
                } else if (keepAdapter.getItemCount() > 0) {
                    act13.adapter.setDelete(true);
                } else {
                    act13.binding.delete.setVisibility(View.GONE);
                }
                break;
            case 13:
                MediaFragment frag14 = (MediaFragment) target;
                ScanActivity.start(frag14.getActivity());
                break;
            case 14:
                PurchaseDialogHolder holder11 = (PurchaseDialogHolder) target;

                Fragment frag11 = holder11.fragment;
                // Any-type document picker. It starts only if the fragment is non-null and the
                // intent resolves, with request code 9999. The dialog is dismissed either way.
                String[] mimeTypes = new String[]{"*/*"};
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
                if (intent.resolveActivity(App.instance.getPackageManager()) != null && frag11 != null) {
                    frag11.startActivityForResult(Intent.createChooser(intent, ""), 9999);
                }
                holder11.dialog.dismiss();
                break;
            case 15:
                ListFragment listFragment = (ListFragment) target;
                listFragment.onActionClick();
                break;
            case 16:
                FormRequest formRequest = (FormRequest) target;
                formRequest.submit();
                break;
            default:
                // Default branch: SubtitleSettings is opened for the fragment's host with enabled
                // set before show(), then the fragment is dismissed.
                SubtitleFragment frag13 = (SubtitleFragment) target;
                androidx.fragment.app.FragmentActivity activity = frag13.host;
                SubtitleSettings settings = new SubtitleSettings(activity);
                settings.enabled = true;
                settings.show();
                frag13.dismiss();
        }
    }

    public MenuClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
