/*
 * Shows the "more functions" dialog, whose background row shows the current choice from
 * select_background. Tapping the row opens a single-choice list whose pick goes to
 * DialogClickHandler code 8 along with this object. The binding is inflated once in the
 * constructor and reused by show().
 */
package app.fragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.phone.R;

import app.setting.Settings;
import app.ui.click.DialogClickHandler;
import app.util.ResourceHelper;

/** The "more functions" dialog: its background row picks one of select_background (stored as Prefs "background"). */
public final class BackgroundSettings {
    public static final class Binding {
        public final View root;
        public final TextView background;

        Binding(View root) {
            this.root = root;
            this.background = root.findViewById(R.id.background);
        }
    }

    public final Activity activity;
    public final Binding binding;
    /**
     * Read once when the object is created.
     */
    public final String[] backgrounds = ResourceHelper.getStringArray(R.array.select_background);

    public BackgroundSettings(Activity activity) {
        this.activity = activity;
        this.binding = new Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_background, null));
    }

    public AlertDialog show() {
        // The stored index is clamped to the last entry, e.g. a stored 5 with three backgrounds
        // shows entry 2.
        binding.background.setText(backgrounds[Math.min(Settings.getBackgroundIndex(), backgrounds.length - 1)]);
        binding.background.setOnClickListener(v -> new AlertDialog.Builder(activity)
                .setSingleChoiceItems(backgrounds, Settings.getBackgroundIndex(), new DialogClickHandler(this, 8)).show());
        return new AlertDialog.Builder(activity).setTitle("更多功能").setView(binding.root).show();
    }
}
