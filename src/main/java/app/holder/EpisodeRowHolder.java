package app.holder;

import android.widget.TextView;

/** An episode shown in a horizontal row (DispatchClickListener kind 16). */
public class EpisodeRowHolder extends EpisodeHolder {
    public EpisodeRowHolder(TextView text, Listener listener) {
        // Kind 16 is the kind create picks for rows and clicks carry.
        super(text, listener, 16);
    }
}
