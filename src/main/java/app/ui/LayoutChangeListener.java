/*
 * Layout change listener routed by kind. Kind 0 keeps a player's settings popup sized and placed
 * when the view changes size. Kind 1 forwards the layout pass to a LiveActivity's view helper, and
 * any other kind to a VideoActivity's.
 */
package app.ui;

import android.view.View;

import androidx.media3.ui.PlayerControlView;

import com.zennovio.android.phone.ui.activity.LiveActivity;
import com.zennovio.android.phone.ui.activity.VideoActivity;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;
    public final Object target;

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                PlayerControlView owner = (PlayerControlView) target;

                // A pure move is ignored; only a width or height change, while the popup is
                // showing, resizes it.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    if (owner.settingsWindow.isShowing()) {
                        owner.updateSettingsWindowSize();
                        // The x offset sets the popup's right edge one margin inside the owner's
                        // width, and the y offset lifts it by its height plus the margin. The -1
                        // arguments keep the current width and height.
                        int xOffset = owner.getWidth() - owner.settingsWindow.getWidth() - owner.settingsWindowMargin;
                        int yOffset = -owner.settingsWindow.getHeight() - owner.settingsWindowMargin;
                        owner.settingsWindow.update(v, xOffset, yOffset, -1, -1);
                    }
                }
                break;
            case 1:
                LiveActivity act1 = (LiveActivity) target;
                act1.viewHelper.onLayout(act1, v);
                break;
            default:
                VideoActivity act2 = (VideoActivity) target;
                act2.viewHelper.onLayout(act2, v);
        }
    }

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
