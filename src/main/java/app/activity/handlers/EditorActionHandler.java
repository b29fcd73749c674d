/*
 * Maps the keyboard Done action in a text field to its owner's action, chosen by kind. Kind 0
 * starts a search in CollectActivity, and kinds 1, 2 and any other value press the positive button
 * of the dialog in a purchase, group-request or delete holder. target is cast per kind, so its
 * type must match the kind given at construction, or the cast throws ClassCastException on the
 * first editor action.
 */
package app.activity.handlers;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennovio.android.phone.ui.activity.CollectActivity;

import app.dialog.DeleteDialogHolder;
import app.dialog.GroupRequestHolder;
import app.dialog.PurchaseDialogHolder;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 0:
                CollectActivity cActivity = (CollectActivity) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    cActivity.search();
                }
                break;
            case 1:
                PurchaseDialogHolder purchaseHolder = (PurchaseDialogHolder) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // performClick runs the button's own listener, so Done takes the same path as
                    // tapping the button.
                    purchaseHolder.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
                break;
            case 2:
                GroupRequestHolder groupHolder = (GroupRequestHolder) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    groupHolder.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
                break;
            default:
                DeleteDialogHolder deleteHolder = (DeleteDialogHolder) target;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    deleteHolder.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                }
                break;
        }
        // true is returned for every action id, Done or not, so the event is always reported as
        // consumed.
        return true;
    }
}
