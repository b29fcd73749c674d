/*
 * Clicks on the eye go to ActionClickListener kind 5. refresh marks the icon activated when the
 * field is not masked by a PasswordTransformationMethod, so the icon follows the field's state.
 */
package input;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import app.ui.ActionClickListener;

/** The eye icon of a password field: shows or hides the text. */
public final class PasswordToggleHolder {
    public final EditText editText;
    public final ImageView toggle;

    public PasswordToggleHolder(EditText editText, ImageView toggle) {
        this.editText = editText;
        this.toggle = toggle;
        toggle.setOnClickListener(new ActionClickListener(this, 5));
        // Called once here so the icon matches the field's starting state.
        refresh();
    }

    public void refresh() {
        toggle.setActivated(!(editText.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
