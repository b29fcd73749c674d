package content;

import android.os.Build;
import android.text.Editable;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

/** Hands content to a view; returns what the view did not take, or null when it took all. */
public final class ContentReceiver {

    public static ClipContent receive(View view, ClipContent payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo rest = view.performReceiveContent(new ContentInfo.Builder(payload.clip, payload.source)
                    .setLinkUri(payload.linkUri).setExtras(payload.extras).build());
            // The platform returns the part the view did not consume, or null when it took
            // everything.
            return rest == null ? null : new ClipContent(rest.getClip(), rest.getSource(), rest.getLinkUri(), rest.getExtras());
        }
        // Below API 31, only a TextView holding Editable text takes content; any other view gets
        // the whole payload back.
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Editable)) return payload;
        // Below API 31 a text field takes the content as text at its cursor, like a paste.
        TextView text = (TextView) view;
        Editable editable = (Editable) text.getText();
        for (int i = 0; i < payload.clip.getItemCount(); i++) {
            CharSequence item = payload.clip.getItemAt(i).coerceToText(view.getContext());
            // A view with no cursor reports -1; clamping to 0 inserts the item at the start.
            int start = Math.max(0, text.getSelectionStart());
            int end = Math.max(0, text.getSelectionEnd());
            // Each item replaces the current selection. A backward selection is ordered first, so
            // start never exceeds end.
            editable.replace(Math.min(start, end), Math.max(start, end), item);
        }
        return null;
    }
}
