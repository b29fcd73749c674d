package app.model;

import app.bean.Episode;
import model.ChipItem;

import java.util.ArrayList;
import java.util.List;

/** A play line of a video (vod_play_from entry) with its episodes (the matching vod_play_url part), shown as a chip. */
public class Flag extends ChipItem {
    private final List<Episode> episodes = new ArrayList<>();

    public Flag(String name) {
        // No key is given; the chip is known by its label only.
        super(null, name);
    }

    public static Flag create(String name, String urls) {
        Flag flag = new Flag(name);
        // Split on "#", each part trimmed and blank parts skipped: "a#  #b" gives two episodes.
        for (String part : urls.split("#")) if (!part.trim().isEmpty()) flag.episodes.add(Episode.create(part.trim()));
        return flag;
    }

    public String getName() {
        return getLabel();
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public Episode find(String url) {
        // The first exact URL match wins; null when none matches.
        for (Episode episode : episodes) if (episode.getUrl().equals(url)) return episode;
        return null;
    }
}
