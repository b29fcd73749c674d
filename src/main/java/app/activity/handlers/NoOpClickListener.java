/*
 * A dialog click listener that does nothing. It is shared as the single INSTANCE for a button that
 * needs no action of its own.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import com.zennovio.android.phone.ui.activity.LoginActivity;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
