// Stands in for media3's ExtractorOutput (R8 name o2.p): receives what an extractor found.
package o2;

public interface p {
    void format(String sampleMimeType);

    void sample(byte[] data, int length);

    void endTracks();
}
