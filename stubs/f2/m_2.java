// Stands in for media3's LoadEventInfo (R8 name f2.m_2): which load an event is about.
package f2;

import android.net.Uri;

public final class m_2 {
    public final Uri uri;
    public final long bytesLoaded;

    public m_2(Uri uri, long bytesLoaded) {
        this.uri = uri;
        this.bytesLoaded = bytesLoaded;
    }
}
