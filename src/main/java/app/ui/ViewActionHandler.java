package app.ui;

import android.util.SparseArray;
import android.view.View;

import functions.Callback;

/** Runs the action bound to a clicked view by its id (ActionClickListener 3 / MenuClickListener 2). */
public final class ViewActionHandler {
    public final SparseArray<Callback> actions = new SparseArray<>();

    public ViewActionHandler bind(View view, Callback action) {
        // Keyed by view id, so views sharing an id replace each other's action.
        actions.put(view.getId(), action);
        view.setOnClickListener(new ActionClickListener(this, 3));
        return this;
    }

    public static void handleClick(ViewActionHandler handler, View view) {
        Callback action = handler.actions.get(view.getId());
        // A click on a view without a bound action does nothing.
        if (action != null) action.invoke();
    }
}
