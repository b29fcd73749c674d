/*
 * Holds the hot-search words and shows the first one. TaskRunnable kind 7 is scheduled ten seconds
 * after each onStart and removed in onStop. setHints may run before or after the view exists: the
 * words are stored either way, and the text is set only when a binding exists. getHint returns the
 * text on screen, or an empty string before the view exists.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zennovio.android.phone.App;
import com.zennovio.android.phone.R;

import java.util.ArrayList;
import java.util.List;

import app.activity.handlers.TaskRunnable;
import app.fragment.FavoriteClickListener;
import app.fragment.HomeFragment;

/** The hot-search line under the home search bar; the word shown changes every 10 s (TaskRunnable kind 7). */
public class HintFragment extends Fragment {
    public final List<String> hints = new ArrayList<>();
    /**
     * A single Runnable instance is kept so that App.removeCallbacks in onStop can match the one
     * posted in onStart.
     */
    public final Runnable rotateTask = new TaskRunnable(this, 7);
    public Binding binding;

    public static final class Binding {
        public final TextView text;

        Binding(TextView text) {
            this.text = text;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding((TextView) inflater.inflate(R.layout.fragment_hint, container, false));
        binding.text.setText(hints.isEmpty() ? "" : hints.get(0));
        // The click goes to FavoriteClickListener kind 1 only when the parent is a HomeFragment;
        // anywhere else the line has no click listener.
        if (getParentFragment() instanceof HomeFragment) binding.text.setOnClickListener(new FavoriteClickListener((HomeFragment) getParentFragment(), 1));
        return binding.text;
    }

    public void setHints(List<String> words) {
        hints.clear();
        hints.addAll(words);
        if (binding != null) binding.text.setText(hints.isEmpty() ? "" : hints.get(0));
    }

    public String getHint() {
        return binding == null ? "" : binding.text.getText().toString();
    }

    @Override
    public void onStart() {
        super.onStart();
        App.postDelayed(rotateTask, 10_000L);
    }

    @Override
    public void onStop() {
        super.onStop();
        App.removeCallbacks(rotateTask);
    }
}
