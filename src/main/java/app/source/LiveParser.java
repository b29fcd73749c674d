/*
 * Fills a Live with groups and channels from list text after clearing its old groups. Text whose
 * trimmed start is #EXTM3U goes to the M3U reader, and anything else goes to the comma reader.
 * Both add addresses through find, so repeated group and channel names merge into one entry.
 */
package app.source;

import app.config.Live;

/** Reads a text live list (M3U, or "Group,#genre#" then "Name,address" lines) into groups and channels. */
public final class LiveParser {
    public static void parse(Live live, String text) {
        live.getGroups().clear();
        if (text.trim().startsWith("#EXTM3U")) m3u(live, text);
        else txt(live, text);
    }

    private static void m3u(Live live, String text) {
        String group = "", name = "";
        for (String line : text.split("\\r?\\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                int g = line.indexOf("group-title=\"");
                // The group is the quoted value after group-title=", whose 13 characters are
                // skipped: group-title="News" gives News, and a missing attribute gives the empty
                // group.
                group = g < 0 ? "" : line.substring(g + 13, line.indexOf('"', g + 13));
                name = line.substring(line.lastIndexOf(',') + 1).trim();
            } else if (!line.isEmpty() && !line.startsWith("#") && !name.isEmpty()) {
                live.find(group).find(name).getUrls().add(line);
                name = "";
            }
        }
    }

    private static void txt(Live live, String text) {
        String group = "";
        for (String line : text.split("\\r?\\n")) {
            String[] parts = line.trim().split(",", 2);
            if (parts.length < 2) continue;
            if (parts[1].trim().equals("#genre#")) group = parts[0].trim();
            else for (String url : parts[1].split("#")) if (!url.trim().isEmpty()) live.find(group).find(parts[0].trim()).getUrls().add(url.trim());
        }
    }
}
