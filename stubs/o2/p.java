// Stands in for media3's ExtractorOutput (R8 name o2.p): receives what an extractor found.
package o2;

public interface p {
    /** A track of the given sample MIME type was found. */
    void format(String sampleMimeType);

    /** One whole sample (here: the whole image) was read. */
    void sample(byte[] data, int length);

    /** No more tracks will be reported. */
    void endTracks();
}
