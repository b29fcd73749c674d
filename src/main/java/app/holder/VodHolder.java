/*
 * Shows a video's name and remarks in one TextView and installs the listener returned by click().
 * Subclasses override click() to change the listener class and kind.
 */
package app.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bean.Vod;
import app.ui.click.ViewClickHandler;

/** A video row: its name and remarks; a click reports the video to the listener (ViewClickHandler kind 7). */
public class VodHolder extends RecyclerView.ViewHolder {
    public final TextView text;
    public final Listener listener;

    public interface Listener {
        void onVodClick(Vod vod);
    }

    public VodHolder(TextView text, Listener listener) {
        super(text);
        this.text = text;
        this.listener = listener;
    }

    public void bind(Vod vod) {
        String remarks = vod.getVodRemarks();
        // Name "A" with remarks "HD" shows "A · HD", and empty remarks show just "A".
        // getVodRemarks must not return null.
        text.setText(remarks.isEmpty() ? vod.getVodName() : vod.getVodName() + " · " + remarks);
        text.setOnClickListener(click(vod));
    }

    View.OnClickListener click(Vod vod) {
        return new ViewClickHandler(this, vod, 7);
    }
}
