package app.listener;

import app.config.Live;

/** Receives the live source picked in the live list dialog. */
public interface LiveListener {
    /**
     * Given the chosen Live object itself, not its name or index.
     */
    void onLiveSelected(Live live);
}
