// Stands in for media3's DataSpec: what to open (the URI; here always from its start, whole).
package datasource;

import android.net.Uri;

public class SourceSpec {
    public final Uri uri;

    public SourceSpec(Uri uri) {
        this.uri = uri;
    }
}
