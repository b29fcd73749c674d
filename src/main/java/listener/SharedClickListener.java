package listener;

import android.view.View;

import app.ui.ActionClickListener;

/** A view click handled by app.ui.ActionClickListener's case of the same kind (11: the login web page). */
public final class SharedClickListener implements View.OnClickListener {
    private final ActionClickListener action;

    public SharedClickListener(Object target, int kind) {
        // Built once, and every click goes to this same action.
        this.action = new ActionClickListener(target, kind);
    }

    @Override
    public void onClick(View view) {
        action.onClick(view);
    }
}
