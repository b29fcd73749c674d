package app.holder;

import android.view.View;
import android.widget.TextView;

import app.bean.Vod;
import app.ui.click.ViewClickHandler;

/** A video as a full list row (ViewClickHandler kind 8). */
public class VodListHolder extends VodHolder {
    public VodListHolder(TextView text, Listener listener) {
        super(text, listener);
    }

    @Override
    View.OnClickListener click(Vod vod) {
        // Same handler as the base row, with kind 8 marking the full list row.
        return new ViewClickHandler(this, vod, 8);
    }
}
