package app.model;

import app.bean.Episode;

import java.util.ArrayList;
import java.util.List;

/** A play line of a video (vod_play_from entry) with its episodes (the matching vod_play_url part). */
public class Flag {
    private final String name;
    private final List<Episode> episodes = new ArrayList<>();
    public boolean selected;

    public Flag(String name) {
        this.name = name;
    }

    public static Flag create(String name, String urls) {
        Flag flag = new Flag(name);
        for (String part : urls.split("#")) if (!part.trim().isEmpty()) flag.episodes.add(Episode.create(part.trim()));
        return flag;
    }

    public String getName() {
        return name;
    }

    public List<Episode> getEpisodes() {
        return episodes;
    }

    public Episode find(String url) {
        for (Episode episode : episodes) if (episode.getUrl().equals(url)) return episode;
        return null;
    }
}
