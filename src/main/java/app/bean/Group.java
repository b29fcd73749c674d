package app.bean;

import java.util.ArrayList;
import java.util.List;

/** A group of live channels in a live source (one "#genre#" block of a list, or one JSON group). */
public class Group {
    private String name;
    private List<Channel> channel;
    public boolean selected;

    public Group() {
    }

    public Group(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public List<Channel> getChannels() {
        if (channel == null) channel = new ArrayList<>();
        return channel;
    }

    /**
     * Returns the channel with this name, or adds a new one at the end. Repeated names in a source
     * therefore merge into one channel.
     */
    public Channel find(String name) {
        for (Channel item : getChannels()) if (item.getName().equals(name)) return item;
        Channel item = new Channel(name);
        getChannels().add(item);
        return item;
    }
}
