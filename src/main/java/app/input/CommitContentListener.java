package app.input;

import android.os.Bundle;

/** Receives content (an image, a link) that the keyboard commits into an input field. */
public interface CommitContentListener {
    /**
     * The return value tells the keyboard whether the content was handled.
     */
    boolean commitContent(ContentInfoCompat inputContentInfo, int flags, Bundle opts);
}
