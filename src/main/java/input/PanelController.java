package input;

import android.view.View;

import app.ui.MenuClickListener;

/** A button that opens and closes a panel view (MenuClickListener 7). */
public final class PanelController {
    public final View panel;

    public PanelController(View button, View panel) {
        this.panel = panel;
        button.setOnClickListener(new MenuClickListener(this, 7));
    }

    public void toggle() {
        // Only VISIBLE counts as open: an INVISIBLE panel becomes VISIBLE, and a VISIBLE one
        // becomes GONE.
        panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
