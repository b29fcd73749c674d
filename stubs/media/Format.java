// Stands in for media3's Format: what a track carries; -1 (or null) marks a field that is not known.
package media;

public class Format {
    public String sampleMimeType;
    public String codecs;
    public String language;
    public String label;
    public int width = -1;
    public int height = -1;
    public int channelCount = -1;
    public int sampleRate = -1;
    public int bitrate = -1;
    public int roleFlags;
}
