package app.listener;

import app.config.Site;

/** Receives a config address picked or typed in a source dialog (type 0 VOD, 1 live, 2 wallpaper). */
public interface SiteListener {
    /**
     * onAction receives the chosen site; onChanged signals a change without one.
     */
    void onAction(Site site);

    void onChanged();
}
