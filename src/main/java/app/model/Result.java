package app.model;

import java.util.List;

/** A site's reply as the search and detail screens read it; its list is the items of model.Result. */
public class Result extends model.Result {
    public List<VideoItem> getList() {
        // The same list as getItems, typed as VideoItem for these screens.
        return getItems();
    }
}
