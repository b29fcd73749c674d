// Stands in for media3's MediaCodecUtil decoder ordering: decoders sorted by the score their format gets.
package selection;

import java.util.ArrayList;
import java.util.List;

public final class FormatSelector {
    private FormatSelector() {}

    /** Stands in for MediaCodecUtil.ScoreProvider. */
    public interface Scorer {
        int match(Object candidate);
    }

    /** getDecoderInfosSortedByFormatSupport: higher score first, equal scores keep their order. */
    public static <T> List<T> sortByScore(List<T> decoders, Scorer scorer) {
        List<T> sorted = new ArrayList<>(decoders);
        sorted.sort((a, b) -> scorer.match(b) - scorer.match(a));
        return sorted;
    }
}
