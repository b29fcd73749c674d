/*
 * Builds the filter sheet in code, with no layout file, from whatever is in filters when the view
 * is created. Each filter becomes a label followed by a sideways-scrolling row of radio buttons,
 * and each tap sends that filter's key and the tapped value straight to the listener. The sheet
 * stays open after a pick.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import model.Filter;

/** A bottom sheet with the filters of the home page shown: one row of values per filter; a pick goes to the listener. */
public class FilterDialog extends BottomSheetDialogFragment {
    /**
     * Must be filled before the view is created; later changes do not reach rows already built.
     */
    public List<Filter> filters = new ArrayList<>();
    /**
     * May be null; taps then still check the button but report nothing.
     */
    public Listener listener;

    public interface Listener {
        void onFilter(String key, String value);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(inflater.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // 12dp converted to pixels, e.g. a density of 2.0 gives 24px of padding on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        rows.setPadding(pad, pad, pad, pad);
        for (Filter filter : filters) {
            TextView name = new TextView(inflater.getContext());
            name.setText(filter.getName());
            rows.addView(name);
            // Each filter gets its own RadioGroup, so checking a value in one row does not clear
            // the choice in another.
            RadioGroup group = new RadioGroup(inflater.getContext());
            group.setOrientation(RadioGroup.HORIZONTAL);
            for (Filter.Value value : filter.getValue()) {
                RadioButton button = new RadioButton(inflater.getContext());
                button.setText(value.n);
                button.setOnClickListener(v -> {
                    // A value with a null v is reported as "", so the listener never receives
                    // null.
                    if (listener != null) listener.onFilter(filter.getKey(), value.v == null ? "" : value.v);
                });
                group.addView(button);
            }
            // Wrapping the group lets a row with many values scroll sideways instead of being
            // clipped.
            HorizontalScrollView scroll = new HorizontalScrollView(inflater.getContext());
            scroll.addView(group);
            rows.addView(scroll);
        }
        ScrollView root = new ScrollView(inflater.getContext());
        root.addView(rows);
        return root;
    }
}
