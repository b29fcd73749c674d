/*
 * Watches its EditText and calls refresh after every edit. The clear icon's click goes to
 * MenuClickListener kind 6.
 */
package input;

import android.animation.ValueAnimator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.AnimationUpdateHandler;
import app.ui.MenuClickListener;

/** The clear icon of a search box: shown while there is text; a click empties the box. */
public final class SearchBoxController implements TextWatcher {
    public final EditText editText;
    public final ImageView iconView;

    public SearchBoxController(EditText editText, ImageView iconView) {
        this.editText = editText;
        this.iconView = iconView;
        iconView.setOnClickListener(new MenuClickListener(this, 6));
        editText.addTextChangedListener(this);
        // Sets the icon at once for any text already in the box.
        refresh();
    }

    public void refresh() {
        boolean show = editText.length() > 0;
        // Returns early when visibility already matches, so typing more letters does not replay
        // the animation; it plays only when the icon goes from hidden to shown.
        if (show == (iconView.getVisibility() == View.VISIBLE)) return;
        iconView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Runs from 0.8 to 1 over 100 ms, feeding each value to AnimationUpdateHandler kind 1.
            ValueAnimator animator = ValueAnimator.ofFloat(0.8f, 1f);
            animator.setDuration(100);
            animator.addUpdateListener(new AnimationUpdateHandler(this, 1));
            animator.start();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }
}
