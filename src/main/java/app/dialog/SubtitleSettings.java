/*
 * Shows the subtitle size dialog with a slider loaded from Prefs "subtitle". The activity doubles
 * as the callback when it implements Callback; the positive button goes to DialogClickHandler code
 * 5, which gets this object and so can reach the slider, the activity and the callback.
 */
package app.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.slider.Slider;
import com.zennovio.android.phone.R;

import app.prefs.Prefs;
import app.ui.click.DialogClickHandler;

/** The subtitle size dialog (Prefs "subtitle"); OK stores the size and tells the callback. */
public final class SubtitleSettings {

    public interface Callback {
        void setSubtitle(int size);
    }

    public final FragmentActivity activity;
    public final Callback callback;
    /**
     * Read by show() to enable or disable the slider; with the default false, the slider is shown
     * but cannot be moved.
     */
    public boolean enabled;
    public Binding binding;
    public AlertDialog dialog;

    public SubtitleSettings(FragmentActivity activity) {
        this.activity = activity;
        // Activities that do not implement Callback get a lambda that does nothing, so callback is
        // never null.
        this.callback = activity instanceof Callback ? (Callback) activity : size -> {
        };
    }

    public AlertDialog show() {
        binding = new Binding(LayoutInflater.from(activity).inflate(R.layout.dialog_subtitle, null));
        // The stored size, defaulting to 16, is clamped into 10..40, e.g. a stored 50 shows as 40
        // and a stored 8 as 10.
        binding.slider.setValue(Math.max(10, Math.min(40, Prefs.getInt("subtitle", 16))));
        binding.slider.setEnabled(enabled);
        return dialog = new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.subtitle_size)
                .setView(binding.root)
                .setNegativeButton(R.string.dialog_negative, null)
                .setPositiveButton(R.string.dialog_positive, new DialogClickHandler(this, 5))
                .show();
    }

    public static final class Binding {
        public final View root;
        public final Slider slider;

        public Binding(View root) {
            this.root = root;
            this.slider = root.findViewById(R.id.slider);
        }
    }
}
