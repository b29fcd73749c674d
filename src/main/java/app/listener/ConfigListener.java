package app.listener;

import app.bean.Config;

/** Receives a stored config picked in the config history dialog. */
public interface ConfigListener {
    /**
     * Given the Config object itself, not its address or index.
     */
    void onConfigChanged(Config config);
}
