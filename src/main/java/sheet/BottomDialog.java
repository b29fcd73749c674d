/*
 * A bottom-sheet dialog that records its cancelable flag and, after each content change, routes
 * clicks on the sheet's outside-touch area to a MenuClickListener of kind 5.
 */
package sheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.MenuClickListener;

/** The app's bottom-sheet dialog; N0() opens the sheet fully. */
public class BottomDialog extends BottomSheetDialog {
    public boolean cancelable = true;
    public boolean touchOutsideResolved;
    public boolean closeOnTouchOutside;

    public BottomDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Bound after super.setContentView so the lookup sees the views it set up; each of the
        // three overloads does the same.
        bindTouchOutside();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        bindTouchOutside();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        bindTouchOutside();
    }

    private void bindTouchOutside() {
        View outside = findViewById(com.google.android.material.R.id.touch_outside);
        // If the layout has no touch_outside view, nothing is bound.
        if (outside != null) outside.setOnClickListener(new MenuClickListener(this, 5));
    }

    public void N0() {
        getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
