package app.adapter;

/** The grouped results of a search: the first group holds every site's results, then one per site. */
public class CollectAdapter extends SiteAdapter {

    /**
     * Adds nothing to SiteAdapter; its clear() puts the all-sites group first.
     */
    public CollectAdapter(OnSiteClickListener listener) {
        super(listener);
    }
}
