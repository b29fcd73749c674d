/*
 * Overlays a spinner and an empty-message label on the layout's inflated content and shows one of
 * the three by a state code. onFinishInflate adds the two overlay views after the XML children.
 * setState then sets each child's visibility: the spinner for LOADING, the label for EMPTY, every
 * other child for CONTENT.
 */
package com.zennovio.android.phone.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennovio.android.phone.R;

/** Shows one state at a time: 1 the content, 2 loading, 3 empty. */
public class ProgressLayout extends FrameLayout {
    public static final int CONTENT = 1;
    public static final int LOADING = 2;
    public static final int EMPTY = 3;
    private ProgressBar progress;
    private TextView empty;
    /**
     * Starts at LOADING, so an inflated layout first shows its spinner.
     */
    private int state = LOADING;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        progress = new ProgressBar(getContext());
        empty = new TextView(getContext());
        empty.setText(R.string.progress_empty);
        // Added after the inflated children, so in the frame they draw above the content.
        addView(progress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(empty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(state);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Before inflation finishes the overlays don't exist, so the state is only stored and
        // onFinishInflate applies it later.
        if (progress == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A code other than 1, 2 or 3 hides every child.
            boolean shown = child == progress ? state == LOADING : child == empty ? state == EMPTY : state == CONTENT;
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }
}
