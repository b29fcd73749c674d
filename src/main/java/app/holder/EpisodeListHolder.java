package app.holder;

import android.widget.TextView;

/** An episode shown as a full-width list row (DispatchClickListener kind 15). */
public class EpisodeListHolder extends EpisodeHolder {
    public EpisodeListHolder(TextView text, Listener listener) {
        // Kind 15 is the kind create picks for lists and clicks carry.
        super(text, listener, 15);
    }
}
