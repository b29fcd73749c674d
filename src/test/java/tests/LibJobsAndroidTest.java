/*
 * Exercises library helpers that need Android classes, using Robolectric: DRM creation, track
 * labels, caption styles, an RTMP data source, a stored cipher key and content commit. Each test
 * builds its object directly from the application context. It then checks return values, or a log
 * string that listener callbacks append to.
 */
package tests;

import static org.junit.Assert.*;

import android.content.*;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.view.accessibility.CaptioningManager;
import android.widget.EditText;
import app.crypto.PrefsKeyProvider;
import app.input.*;
import app.media.RtmpDataSource;
import app.ui.*;
import datasource.*;
import io.antmedia.rtmp_client.RtmpClient;
import java.util.*;
import media.Format;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Library-level files of the first commit that touch Android classes. */
@RunWith(RobolectricTestRunner.class)
public class LibJobsAndroidTest {
    /**
     * The Robolectric application context, used by every test in this class.
     */
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new test object for each method, so each test starts with an empty log.
     */
    final StringBuilder log = new StringBuilder();

    @Test
    public void drmFallsBackWhenFrameworkRefuses() {
        // For a random scheme UUID, the factory is expected to return the fallback implementation
        // rather than a framework object.
        assertTrue(app.util.DrmFactory.INSTANCE.createDrm(UUID.randomUUID()) instanceof drm.FallbackMediaDrm);
    }

    @Test
    public void trackNamedFromFormat() {
        TrackLabelFormatter t = new TrackLabelFormatter(ctx.getResources());
        Format v = new Format();
        v.codecs = "avc1.64001f";
        v.width = 1280;
        v.height = 720;
        v.bitrate = 2500000;
        v.roleFlags = 0x400 | 2;
        // A bitrate of 2500000 prints as 2.50 Mbps and the size as 1280 × 720, both after the role
        // labels.
        assertEquals("Alternate, CC, 1280 × 720, 2.50 Mbps", t.formatTrackName(v));
        Format a = new Format();
        a.language = "en";
        a.channelCount = 6;
        // Six channels give the surround label, which follows the language name.
        assertEquals("English, 5.1 surround sound", t.formatTrackName(a));
        // A Format with nothing set falls back to Unknown.
        assertEquals("Unknown", t.formatTrackName(new Format()));
    }

    @Test
    public void captionStyleFromSystem() {
        CaptioningManager m = ctx.getSystemService(CaptioningManager.class);
        // getUserStyle rereads the secure setting each time. Preset 4 must keep the default window
        // colour, and preset 2 must give yellow text.
        Settings.Secure.putInt(ctx.getContentResolver(), "accessibility_captioning_preset", 4);
        CaptionStyleCompat s = CaptionStyleCompat.from(m.getUserStyle());
        assertEquals(CaptionStyleCompat.DEFAULT.windowColor, s.windowColor);
        Settings.Secure.putInt(ctx.getContentResolver(), "accessibility_captioning_preset", 2);
        assertEquals(Color.YELLOW, CaptionStyleCompat.from(m.getUserStyle()).foregroundColor);
    }

    @Test
    public void rtmpOpensReadsCloses() throws Exception {
        // Registers three bytes under this URL in RtmpClient.streams so that open can find them.
        RtmpClient.streams.put("rtmp://127.0.0.1/live", new byte[] {1, 2, 3});
        RtmpDataSource s = new RtmpDataSource();
        s.listeners.add(new AbstractDataSource.TransferListener() {
            public void onTransferStart(AbstractDataSource d, SourceSpec p) { log.append('s'); }
            public void onBytesTransferred(AbstractDataSource d, SourceSpec p, int n) { log.append(n); }
            public void onTransferEnd(AbstractDataSource d, SourceSpec p) { log.append('e'); }
        });
        Uri uri = Uri.parse("rtmp://127.0.0.1/live");
        // open returns -1, meaning the length is unknown.
        assertEquals(-1L, s.open(new SourceSpec(uri)));
        assertEquals(uri, s.getUri());
        byte[] b = new byte[8];
        // The first read moves all three bytes into the eight-byte buffer, and the next read
        // returns -1 at the end.
        assertEquals(3, s.read(b, 0, 8));
        assertEquals(-1, s.read(b, 0, 8));
        s.close();
        // The second close adds nothing, as the single e in the final log shows.
        s.close();
        assertNull(s.getUri());
        // An unregistered URL throws RtmpClient.a_2, and the close that follows must not log
        // another start or end.
        assertThrows(RtmpClient.a_2.class, () -> s.open(new SourceSpec(Uri.parse("rtmp://127.0.0.1/none"))));
        s.close();
        // s3e records one start, one transfer of 3 bytes and one end.
        assertEquals("s3e", log.toString());
    }

    @Test
    public void keyCreatedStoredReusedAndIvsFresh() {
        // The first provider creates a 32-byte key, and a second provider on the same context must
        // read back the identical key.
        byte[] key = new PrefsKeyProvider(ctx).getCipherKey();
        assertEquals(32, key.length);
        PrefsKeyProvider p = new PrefsKeyProvider(ctx);
        assertArrayEquals(key, p.getCipherKey());
        byte[] iv = p.newIv();
        assertEquals(12, iv.length);
        // Two IVs drawn in a row must differ.
        assertFalse(Arrays.equals(iv, p.newIv()));
    }

    @Test
    public void contentCommittedToView() {
        EditText view = new EditText(ctx);
        // The listener logs the clip URI, the link URI and the extras count, and returns null so
        // no content is left over.
        view.setOnReceiveContentListener(new String[] {"image/*"}, (v, p) -> {
            log.append(p.getClip().getItemAt(0).getUri()).append(p.getLinkUri()).append(p.getExtras().size());
            return null;
        });
        ContentInfoCompat info = new ContentInfoCompat(Uri.parse("content://a/b"),
                new ClipDescription("img", new String[] {"image/png"}), Uri.parse("http://l"));
        // Called with flag 1 and null extras, the listener still receives a bundle holding one
        // entry.
        assertTrue(new CallbackDispatcher(view, 0).commitContent(info, 1, null));
        assertEquals("content://a/bhttp://l1", log.toString());
    }
}
