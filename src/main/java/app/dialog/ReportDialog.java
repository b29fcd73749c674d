/*
 * Builds the report sheet in code, with one tappable row per entry of the report_reasons array, in
 * array order. A tap sends that row's text to the listener and then closes the sheet.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zennovio.android.phone.R;

/** The player's report sheet: the user picks what is wrong with the video; the listener gets it. */
public class ReportDialog extends BottomSheetDialogFragment {
    /**
     * May be null; a tap then only closes the sheet.
     */
    public Listener listener;

    public interface Listener {
        void onReport(String reason);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels, e.g. 48px at a density of 3.0, applied on all four sides of each row.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (String reason : getResources().getStringArray(R.array.report_reasons)) {
            TextView text = new TextView(inflater.getContext());
            text.setText(reason);
            text.setPadding(pad, pad, pad, pad);
            // The listener runs before dismiss(), so it sees the sheet still attached.
            text.setOnClickListener(v -> {
                if (listener != null) listener.onReport(reason);
                dismiss();
            });
            root.addView(text);
        }
        return root;
    }
}
