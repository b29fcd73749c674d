/*
 * An immutable card built from seven strings. Every text getter turns null into an empty string,
 * so views can bind without null checks. The visibility getters build on that: a null or empty
 * name or description gives View.GONE, e.g. a description of "" hides its line, and anything else
 * gives View.VISIBLE.
 */
package model;

import android.view.View;

/** A video card of a result list: name, picture, remarks (extra), a second line and a description. */
public class CardItem {
    /**
     * key and id have no null-safe getters and are read as stored.
     */
    public final String key;
    public final String id;
    public final String name;
    public final String image;
    public final String description;
    public final String extra;
    public final String secondaryText;

    public CardItem(String key, String id, String name, String image, String description, String extra, String secondaryText) {
        this.key = key;
        this.id = id;
        this.name = name;
        this.image = image;
        this.description = description;
        this.extra = extra;
        this.secondaryText = secondaryText;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public String getExtraText() {
        return extra == null ? "" : extra;
    }

    public String getSecondaryText() {
        return secondaryText == null ? "" : secondaryText;
    }

    public int getNameVisibility() {
        return getName().isEmpty() ? View.GONE : View.VISIBLE;
    }

    public int getDescriptionVisibility() {
        return getDescription().isEmpty() ? View.GONE : View.VISIBLE;
    }
}
