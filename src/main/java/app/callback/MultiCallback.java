/*
 * One class that serves three callback roles, each reading the shared owner and payload fields in
 * its own way. It can open a video or a search for a clicked banner, wrap each track of a group
 * together with the stored parameters, or dispatch by kind to a b_2 method as a ListenerSet event.
 * The fields are final and are set once, so the caller must pair owner and payload with the role
 * that will be used. A wrong pairing fails with ClassCastException at the first cast.
 */
package app.callback;

import android.graphics.Point;

import com.zennovio.android.phone.ui.activity.CollectActivity;
import com.zennovio.android.phone.ui.activity.VideoActivity;
import com.youth.banner.listener.OnBannerListener;

import common.ListenerSet;

import fragment.BannerFragment;

import g1.l0_2;
import g1.o0_2;
import g1.s0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import model.Banner;
import model.BasicConfig;

import app.source.Preferences;

public final class MultiCallback implements ListenerSet.Event, j2.e.g_2.a_2, OnBannerListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public MultiCallback(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void OnBannerClick(Object data, int position) {
        // The owner must be the BannerFragment and the payload the BasicConfig that holds the
        // banner list; a null owner throws NullPointerException at requireNonNull, before any
        // banner is read.
        BannerFragment fragment = (BannerFragment) this.owner;
        BasicConfig basicConfig = (BasicConfig) this.payload;
        Objects.requireNonNull(fragment);
        String typeName = ((ArrayList<Banner>) Banner.arrayFrom(basicConfig.getData().getBanner())).get(position).typeName;
        String typeUrl = ((ArrayList<Banner>) Banner.arrayFrom(basicConfig.getData().getBanner())).get(position).typeUrl;
        // A typeUrl of the form site===id names a video directly. The -1 limit keeps trailing
        // empty pieces, so args[1] exists whenever the separator is present; for example, "abc==="
        // splits into "abc" and "".
        if (typeUrl.contains("===")) {
            String[] args = typeUrl.split("===", -1);
            String extensionUrl = ((ArrayList<Banner>) Banner.arrayFrom(basicConfig.getData().getBanner())).get(position).extensionUrl;
            // The video opens only if Preferences resolves the site key to a non-empty value.
            // Otherwise control falls through to the search by typeName, which is also what
            // happens when no separator is found.
            if (!Preferences.Holder.INSTANCE.getSite(args[0]).isEmpty()) {
                VideoActivity.start(fragment.requireActivity(), args[0], args[1], typeName, extensionUrl, null, true);
                return;
            }
        }
        CollectActivity.search(fragment.getActivity(), ((ArrayList<Banner>) Banner.arrayFrom(basicConfig.getData().getBanner())).get(position).typeName);
    }

    @Override
    public final List a(int rendererIndex, l0_2 group, int[] tracks) {
        // Kind 9 expects owner to be a j2.e.c_2 and payload an int array indexed by renderer;
        // every other kind expects a language String as payload.
        switch (this.kind) {
            case 9: {
                j2.e.c_2 parameters = (j2.e.c_2) this.owner;
                int[] bitrates = (int[]) this.payload;
                int rendererSupport = bitrates[rendererIndex];
                int viewportWidth = parameters.i;
                int viewportHeight = parameters.j;
                boolean orientationMayChange = parameters.k;
                // Smallest pixel count among formats that still cover 98% of the viewport.
                int maxPixels;
                // When either viewport bound is Integer.MAX_VALUE, no limit is computed and
                // maxPixels stays at Integer.MAX_VALUE, so every track is marked as within the
                // viewport.
                if (viewportWidth != Integer.MAX_VALUE && viewportHeight != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
                        g1.s_2 format = group.d[trackIndex];
                        int width = format.q;
                        if (width > 0) {
                            int height = format.r;
                            if (height > 0) {
                                int maxHeight;
                                int maxWidth;
                                // If the orientation may change and the format's landscape or
                                // portrait shape differs from the viewport's, the bounds are
                                // swapped, so the format is fitted to the rotated screen.
                                if (orientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    maxHeight = viewportWidth;
                                    maxWidth = viewportHeight;
                                } else {
                                    maxWidth = viewportWidth;
                                    maxHeight = viewportHeight;
                                }
                                int scaledWidth = width * maxHeight;
                                int scaledHeight = height * maxWidth;
                                Point point;
                                // The aspect ratios are compared by cross-multiplying, with no
                                // division. The format is fitted to the full bound on its
                                // relatively longer side, and the other side is rounded up.
                                // Example: 1920x1080 in a 1280x720 viewport gives 1382400 on both
                                // sides, so the point is 1280 by ceil(1382400/1920) = 720.
                                if (scaledWidth >= scaledHeight) {
                                    int fittedHeight = (scaledHeight + width - 1) / width;
                                    point = new Point(maxWidth, fittedHeight);
                                } else {
                                    int fittedWidth = (scaledWidth + height - 1) / height;
                                    point = new Point(fittedWidth, maxHeight);
                                }
                                int formatWidth = format.q;
                                int formatHeight = format.r;
                                int pixelCount = formatWidth * formatHeight;
                                // A format counts only if it covers at least 98% of the fitted
                                // size on both axes, truncated to int. With the point 1280x720 the
                                // thresholds are 1254 and 705, so 1920x1080 and 1280x720 qualify
                                // and 854x480 does not, which leaves maxPixels at 921600.
                                if (formatWidth >= (int) (point.x * 0.98F) && formatHeight >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                                    maxPixels = pixelCount;
                                }
                            }
                        }
                    }
                } else {
                    maxPixels = Integer.MAX_VALUE;
                }
                b8.e0_2.f(4, "initialCapacity");
                Object[] contents = new Object[4];
                int trackIndex = 0;
                int size = 0;
                while (trackIndex < group.a) {
                    g1.s_2 format = group.d[trackIndex];
                    int width = format.q;
                    int height;
                    int pixelCount;
                    // A width or height of -1 gives a pixelCount of -1, and such a track passes
                    // the viewport test only when no limit was found.
                    if (width != -1 && (height = format.r) != -1) {
                        pixelCount = width * height;
                    } else {
                        pixelCount = -1;
                    }
                    // If no format met the 98% test, maxPixels is still Integer.MAX_VALUE, so
                    // every track, including one of unknown size, is flagged as within the
                    // viewport.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    int support = tracks[trackIndex];
                    j2.e.h_2 trackInfo = new j2.e.h_2(rendererIndex, group, trackIndex, parameters, support, rendererSupport, withinViewport);
                    int newSize = size + 1;
                    // When the next slot would not fit, the array is replaced by a copy whose
                    // length comes from b8.t.b_2.b; existing entries keep their positions.
                    if (contents.length < newSize) {
                        contents = Arrays.copyOf(contents, b8.t.b_2.b(contents.length, newSize));
                    }
                    contents[size] = trackInfo;
                    trackIndex++;
                    size = newSize;
                }
                // The count of filled slots is passed along with the array, because the array can
                // be longer than the number of tracks.
                return b8.v_2.j(contents, size);
            }
            default: {
                j2.e.c_2 parameters = (j2.e.c_2) this.owner;
                String language = (String) this.payload;
                b8.e0_2.f(4, "initialCapacity");
                Object[] contents = new Object[4];
                int trackIndex = 0;
                int size = 0;
                while (trackIndex < group.a) {
                    int support = tracks[trackIndex];
                    // This branch accumulates entries in the same way as kind 9 but skips the
                    // viewport check; each entry carries the stored language in place of a size
                    // flag.
                    j2.e.f_2 trackInfo = new j2.e.f_2(rendererIndex, group, trackIndex, parameters, support, language);
                    int newSize = size + 1;
                    if (contents.length < newSize) {
                        contents = Arrays.copyOf(contents, b8.t.b_2.b(contents.length, newSize));
                    }
                    contents[size] = trackInfo;
                    trackIndex++;
                    size = newSize;
                }
                return b8.v_2.j(contents, size);
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // For kinds 0, 3, 5 and 7 the owner is the event and the payload is the matching argument;
        // kinds 1, 2, 4 and 6 ignore both fields.
        switch (this.kind) {
            case 0:
                b_2.a_2 event = (b_2.a_2) this.owner;
                String text = (String) this.payload;
                ((b_2) obj).G(event, text);
                return;
            case 1:
                ((b_2) obj).Y();
                return;
            case 2:
                ((b_2) obj).G0();
                return;
            case 3:
                b_2.a_2 metricsEvent = (b_2.a_2) this.owner;
                o0_2 metrics = (o0_2) this.payload;
                ((b_2) obj).N(metricsEvent, metrics);
                return;
            case 4:
                ((b_2) obj).K0();
                return;
            case 5:
                b_2.a_2 mediaEvent = (b_2.a_2) this.owner;
                g1.y media = (g1.y) this.payload;
                ((b_2) obj).J0(mediaEvent, media);
                return;
            case 6:
                ((b_2) obj).t1();
                return;
            case 7:
                b_2.a_2 loadEvent = (b_2.a_2) this.owner;
                f2.p load = (f2.p) this.payload;
                ((b_2) obj).u1(loadEvent, load);
                return;
            // Kind 8 and any value above it land here: the video-size pair goes to Q, and then s1
            // is called on the same target, in that order.
            default:
                b_2.a_2 sizeEvent = (b_2.a_2) this.owner;
                s0_2 videoSize = (s0_2) this.payload;
                b_2 target = (b_2) obj;
                target.Q(sizeEvent, videoSize);
                target.s1();
                return;
        }
    }
}
