/*
 * Gives content inserted by an input method one interface at any API level. On API 25 and later,
 * the URI constructor wraps a platform InputContentInfo and delegates every call to it. On older
 * levels it keeps the content URI, description and link URI itself. Callers reach all of this
 * through info.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoCompat {
    /**
     * Set once, either chosen by API level or supplied directly.
     */
    public final ContentInfoImpl info;

    public interface ContentInfoImpl {
        Uri getContentUri();

        void requestPermission();

        Uri getLinkUri();

        Object unwrap();

        ClipDescription getDescription();
    }

    public ContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = Build.VERSION.SDK_INT >= 25 ? new ContentInfoApi25(contentUri, description, linkUri) : new ContentInfoBase(contentUri, description, linkUri);
    }

    /**
     * Wraps the given implementation as is, with no API level check.
     */
    public ContentInfoCompat(ContentInfoImpl impl) {
        this.info = impl;
    }

    /**
     * Only holds the three values. requestPermission does nothing and unwrap returns null.
     */
    public static final class ContentInfoBase implements ContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public ContentInfoBase(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final void requestPermission() {
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final Object unwrap() {
            return null;
        }
    }

    public static final class ContentInfoApi25 implements ContentInfoImpl {
        public final InputContentInfo inputContentInfo;

        /**
         * Casts its argument, so anything other than an InputContentInfo fails here with
         * ClassCastException.
         */
        public ContentInfoApi25(Object wrapped) {
            this.inputContentInfo = (InputContentInfo) wrapped;
        }

        public ContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.inputContentInfo = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final void requestPermission() {
            this.inputContentInfo.requestPermission();
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }

        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        /**
         * Returns the platform object, which commitContent stores in its extras.
         */
        @Override // app.input.ContentInfoCompat.ContentInfoImpl
        public final Object unwrap() {
            return this.inputContentInfo;
        }
    }
}
