package app.ui;

import media.Format;

/** Turns a track's format into a readable name. */
public interface TrackNameFormatter {
    /**
     * Takes one track's format and returns the text to show for it.
     */
    String formatTrackName(Format format);
}
