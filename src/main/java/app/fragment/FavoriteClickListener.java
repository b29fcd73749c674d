/*
 * Handles a click on a home screen control according to the type fixed at construction. Type 0
 * shows an action dialog with its options enabled, 1 hands off to the fragment's handleClick, and
 * any other value opens the collect screen for the current keyword.
 */
package app.fragment;

import android.view.View;

import com.zennovio.android.phone.ui.activity.CollectActivity;

import app.dialog.ActionDialog;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int type;
    public final HomeFragment fragment;

    public FavoriteClickListener(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                ActionDialog dialog = new ActionDialog(fragment);
                dialog.options.enabled = true;
                dialog.show();
                break;
            }
            case 1:
                fragment.handleClick();
                break;
            default:
                // Reads the keyword text at click time, so it reflects whatever is typed when the
                // user taps.
                CollectActivity.start(fragment.getActivity(), fragment.binding.keyword.getText().toString());
                break;
        }
    }
}
