/*
 * Overrides only the click factory. VodHolder.bind still sets the text but installs a
 * DispatchClickListener of kind 12 in place of the base ViewClickHandler.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import app.bean.Vod;
import app.ui.click.DispatchClickListener;

/** A video in a grid cell (DispatchClickListener kind 12). */
public class VodGridHolder extends VodHolder {
    public VodGridHolder(TextView text, Listener listener) {
        super(text, listener);
    }

    @Override
    View.OnClickListener click(Vod vod) {
        return new DispatchClickListener(this, vod, 12);
    }
}
