// Stands in for media3's CueGroup (named text.TextGroup here): the cues shown at one time.
package text;

import java.util.Collections;
import java.util.List;

public class TextGroup {
    public final List<Object> cues;
    public final long presentationTimeUs;

    public TextGroup(List<Object> cues, long presentationTimeUs) {
        this.cues = Collections.unmodifiableList(cues);
        this.presentationTimeUs = presentationTimeUs;
    }
}
