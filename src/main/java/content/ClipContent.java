/*
 * Carries a clip, its source code, an optional link URI and extras, built through one Builder
 * interface with two forms. Api31Builder fills a platform ContentInfo.Builder and copies the built
 * ContentInfo's fields back out, while LegacyBuilder just stores the values. Both produce the same
 * ClipContent with final fields, so callers handle one type on every API level.
 */
package content;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Content offered to a view: the platform ContentInfo from API 31, a plain holder below. */
public final class ClipContent {
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ClipContent(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    public interface Builder {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ClipContent build();
    }

    public static final class Api31Builder implements Builder {
        /**
         * ContentInfo exists only from API 31, so this builder may only be created there.
         */
        private final ContentInfo.Builder builder;

        public Api31Builder(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ClipContent build() {
            ContentInfo info = builder.build();
            // Copies the fields out of the built ContentInfo, so callers never hold the platform
            // type.
            return new ClipContent(info.getClip(), info.getSource(), info.getLinkUri(), info.getExtras());
        }
    }

    public static final class LegacyBuilder implements Builder {
        private final ClipData clip;
        private final int source;
        /**
         * Link and extras stay null unless their setters are called.
         */
        private Uri linkUri;
        private Bundle extras;

        public LegacyBuilder(ClipData clip, int source) {
            this.clip = clip;
            this.source = source;
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ClipContent build() {
            return new ClipContent(clip, source, linkUri, extras);
        }
    }
}
