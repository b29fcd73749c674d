package app.fragment;

import android.view.View;

import com.zennovio.android.phone.ui.activity.PayActivity;

/** Mine page long clicks, by kind: 0 enter a live source address, 1 open the account page. */
public final class ActionLongClickHandler implements View.OnLongClickListener {
    public final SettingFragment fragment;
    public final int kind;

    public ActionLongClickHandler(SettingFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        // Kind 0 asks for type 1, the live source, and any other kind opens the account page.
        if (kind == 0) ActionLongClickListener.showInput(fragment, 1);
        else PayActivity.start(fragment.requireActivity());
        return true;
    }
}
