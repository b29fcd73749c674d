// Stands in for media3's TrackSelectionParameters(.Builder).
package media;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TrackSelectionParameters {
    /** C.SELECTION_FLAG_FORCED. */
    public static final int SELECTION_FLAG_FORCED = 2;
    public static final TrackSelectionParameters DEFAULT = new Builder().build();

    public final Map<Integer, Integer> overrides;
    public final Set<Integer> disabledTrackTypes;
    public final int ignoredTextSelectionFlags;

    private TrackSelectionParameters(Builder builder) {
        this.overrides = Collections.unmodifiableMap(new HashMap<>(builder.overrides));
        this.disabledTrackTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTrackTypes));
        this.ignoredTextSelectionFlags = builder.ignoredTextSelectionFlags;
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private final Map<Integer, Integer> overrides = new HashMap<>();
        private final Set<Integer> disabledTrackTypes = new HashSet<>();
        private int ignoredTextSelectionFlags;

        public Builder() {}

        private Builder(TrackSelectionParameters parameters) {
            overrides.putAll(parameters.overrides);
            disabledTrackTypes.addAll(parameters.disabledTrackTypes);
            ignoredTextSelectionFlags = parameters.ignoredTextSelectionFlags;
        }

        public Builder clearOverridesOfType(int trackType) {
            // Only the entry keyed by trackType is removed; media3 removes every override whose
            // track group has that type.
            overrides.remove(trackType);
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        /** setTrackTypeDisabled(trackType, false). */
        public Builder i(int trackType) {
            return setTrackTypeDisabled(trackType, false);
        }

        /** setIgnoredTextSelectionFlags(~FORCED): only forced subtitles stay selectable. */
        public Builder e() {
            ignoredTextSelectionFlags = ~SELECTION_FLAG_FORCED;
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
