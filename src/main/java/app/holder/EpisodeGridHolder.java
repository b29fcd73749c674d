package app.holder;

import android.widget.TextView;

/** An episode shown in a grid cell (DispatchClickListener kind 14). */
public class EpisodeGridHolder extends EpisodeHolder {
    public EpisodeGridHolder(TextView text, Listener listener) {
        // Kind 14 is the kind create picks for grids and clicks carry.
        super(text, listener, 14);
    }
}
