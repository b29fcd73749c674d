/*
 * Builds and shows the home page's action menu on the activity of a HomeFragment. show() collects
 * two or three labels, the third only while options.enabled is true, and maps the tapped position
 * back to an action: 0 starts ScanActivity, 1 calls MainActivity.openLive, and any other position
 * opens a one-line address dialog through showLink.
 */
package app.dialog;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.phone.R;
import com.zennovio.android.phone.ui.activity.MainActivity;
import com.zennovio.android.phone.ui.activity.ScanActivity;
import com.zennovio.android.phone.ui.activity.VideoActivity;

import java.util.ArrayList;
import java.util.List;

import app.fragment.HomeFragment;

/** The home page's "more" menu: scan a code, live TV, and (when options.enabled) play an address typed in. */
public class ActionDialog {
    /**
     * Read only when show() builds the list, so changing enabled affects the next menu, not one
     * already open.
     */
    public final Options options = new Options();
    private final HomeFragment fragment;

    public static final class Options {
        public boolean enabled;
    }

    public ActionDialog(HomeFragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        Activity activity = fragment.requireActivity();
        List<String> names = new ArrayList<>();
        names.add(activity.getString(R.string.action_scan));
        names.add(activity.getString(R.string.action_live));
        if (options.enabled) names.add(activity.getString(R.string.action_link));
        new AlertDialog.Builder(activity).setItems(names.toArray(new String[0]), (dialog, which) -> {
            // Positions follow the order the labels were added; the else branch can only be
            // reached when the third label exists, and position 1 needs the host activity to be a
            // MainActivity.
            if (which == 0) activity.startActivity(new Intent(activity, ScanActivity.class));
            else if (which == 1) ((MainActivity) activity).openLive();
            else showLink(activity);
        }).show();
    }

    private void showLink(Activity activity) {
        GroupRequestHolder input = new GroupRequestHolder(url -> {
            // An empty entry starts nothing; a non-empty one is passed to VideoActivity.start as
            // both of its first two strings.
            if (!url.isEmpty()) VideoActivity.start(activity, "push_agent", url, url, null, null, false);
        });
        input.show(activity, activity.getString(R.string.action_link));
        // The hint is set after show() because GroupRequestHolder creates its binding only inside
        // show().
        input.binding.input.setHint(R.string.action_link_hint);
    }
}
