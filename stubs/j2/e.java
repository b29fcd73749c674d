// Stands in for media3's DefaultTrackSelector (R8 name j2.e): its parameters and the track entries it scores.
package j2;

import java.util.List;

import g1.l0_2;
import g1.s_2;

public class e {
    /** Stands in for DefaultTrackSelector.Parameters: the viewport the video tracks are fitted to. */
    public static class c_2 {
        public int i;
        public int j;
        public boolean k;

        public c_2(int viewportWidth, int viewportHeight, boolean orientationMayChange) {
            this.i = viewportWidth;
            this.j = viewportHeight;
            this.k = orientationMayChange;
        }
    }

    /** Stands in for DefaultTrackSelector.TrackInfo: one track of a group, as a selection candidate. */
    public abstract static class g_2 {
        public final int rendererIndex;
        public final l0_2 trackGroup;
        public final int trackIndex;
        public final s_2 format;
        public final int support;

        protected g_2(int rendererIndex, l0_2 trackGroup, int trackIndex, int support) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.format = trackGroup.d[trackIndex];
            this.support = support;
        }

        /** Stands in for TrackInfo.Factory: builds the candidates of one group. */
        public interface a_2 {
            List a(int rendererIndex, l0_2 group, int[] support);
        }
    }

    /** Stands in for VideoTrackInfo. */
    public static final class h_2 extends g_2 {
        public final c_2 parameters;
        public final int mixedSupport;
        public final boolean isWithinViewport;

        public h_2(int rendererIndex, l0_2 group, int trackIndex, c_2 parameters, int support, int mixedSupport, boolean isWithinViewport) {
            super(rendererIndex, group, trackIndex, support);
            this.parameters = parameters;
            this.mixedSupport = mixedSupport;
            this.isWithinViewport = isWithinViewport;
        }
    }

    /** Stands in for TextTrackInfo. */
    public static final class f_2 extends g_2 {
        public final c_2 parameters;
        public final String language;

        public f_2(int rendererIndex, l0_2 group, int trackIndex, c_2 parameters, int support, String language) {
            super(rendererIndex, group, trackIndex, support);
            this.parameters = parameters;
            this.language = language;
        }
    }
}
