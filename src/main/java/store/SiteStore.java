package store;

import app.bean.Site;
import app.source.Preferences;

import java.util.List;

/** The sites of the loaded VOD config and the current (home) one, as the site sheet lists them. */
public final class SiteStore {

    public static final class Holder {
        public static final SiteStore instance = new SiteStore();
    }

    public List<Site> items() {
        // Not cached here; every call asks Preferences again, so a newly loaded config shows at
        // once.
        return Preferences.Holder.INSTANCE.getSites();
    }

    public Site current() {
        return Preferences.Holder.INSTANCE.getHome();
    }
}
