/*
 * Holds one DNS-over-HTTPS choice as a name and an address. The factories set only the name, so
 * their url stays null and reads back as "".
 */
package app.doh;

import android.text.TextUtils;

/** A DNS-over-HTTPS choice of a VOD config ("doh": [{name, url}]); "System" means plain DNS. */
public class Doh {
    private String name;
    private String url;

    public static Doh system() {
        return fromName("System");
    }

    public static Doh fromName(String name) {
        Doh doh = new Doh();
        doh.name = name;
        return doh;
    }

    public String getName() {
        return TextUtils.isEmpty(name) ? "" : name;
    }

    public String getUrl() {
        return TextUtils.isEmpty(url) ? "" : url;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the name, so two entries with the same name but different
        // addresses are equal, and a null name compares as "".
        return o instanceof Doh && getName().equals(((Doh) o).getName());
    }

    @Override
    public int hashCode() {
        return getName().hashCode();
    }
}
