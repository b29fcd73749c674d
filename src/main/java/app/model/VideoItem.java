package app.model;

import model.Item;

/** A video of a site's reply as the detail and search screens use it (model.Item plus their helpers). */
public class VideoItem extends Item {
    /** The site the video was found on (set by the search screen; its key is {@link #key}). */
    public transient app.bean.Site site;

    public String getName() {
        return getVodName();
    }

    public String getPic() {
        return getVodPic();
    }

    public String getContent() {
        return getVodContent();
    }

    public String getDirector() {
        return getVodDirector();
    }

    public String getNameOr(String name) {
        // An empty video name falls back to the given one, unless that is null.
        return getVodName().isEmpty() && name != null ? name : getVodName();
    }

    public String getPicOr(String pic) {
        // An empty picture falls back to the given one, unless that is null.
        return getVodPic().isEmpty() && pic != null ? pic : getVodPic();
    }

    /** The play lines: vod_play_from and vod_play_url split on "$$$", paired in order. */
    public java.util.List<Flag> getFlags() {
        java.util.List<Flag> flags = new java.util.ArrayList<>();
        String[] names = getVodPlayFrom().split("\\$\\$\\$");
        String[] urls = getVodPlayUrl().split("\\$\\$\\$");
        // Loops over URLs, so extra names without URLs are dropped; a URL without a name takes its
        // 1-based position: the third line becomes "3".
        for (int i = 0; i < urls.length; i++) {
            // Blank URL parts are skipped but still count toward that position.
            if (urls[i].trim().isEmpty()) continue;
            String name = i < names.length && !names[i].trim().isEmpty() ? names[i].trim() : String.valueOf(i + 1);
            flags.add(Flag.create(name, urls[i]));
        }
        return flags;
    }
}
