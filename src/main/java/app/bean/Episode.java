/*
 * Holds an episode's name and address, which are never null, and carries both with the selected
 * flag through a Parcel; create splits a site's text form into the two parts.
 */
package app.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One episode of a play line: its name and play address ("name$url" in a site's vod_play_url). */
public class Episode implements Parcelable {
    private final String name;
    private final String url;
    public boolean selected;

    public Episode(String name, String url) {
        this.name = name == null ? "" : name;
        this.url = url == null ? "" : url;
    }

    public static Episode create(String text) {
        String[] split = text.split("\\$", 2);
        return split.length > 1 ? new Episode(split[0], split[1]) : new Episode(text, text);
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        // selected is ignored here. hashCode uses only url, which equal episodes always share.
        return o instanceof Episode && url.equals(((Episode) o).url) && name.equals(((Episode) o).name);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        // The boolean is written as an int; createFromParcel must read the same three values in
        // the same order.
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first string read becomes the name,
            // matching the write order.
            Episode episode = new Episode(in.readString(), in.readString());
            episode.selected = in.readInt() == 1;
            return episode;
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };
}
