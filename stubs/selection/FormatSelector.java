// Stands in for media3's MediaCodecUtil decoder ordering: decoders sorted by the score their format gets.
package selection;

public final class FormatSelector {
    private FormatSelector() {}

    public interface Scorer {
        int match(Object candidate);
    }
}
