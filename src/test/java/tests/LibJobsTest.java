/*
 * Calls library helpers the way their callers use them and checks the results directly, without
 * Android. It covers DRM code tables, a line reader over a chunked stream, a native library
 * loader, an image extractor, a response wrapper, a JavaScript call bridge and several
 * dispatchers. Most checks read return values. The image and dispatch tests append to a log and
 * compare it once at the end, so the order of calls inside them fixes the expected string.
 */
package tests;

import static org.junit.Assert.*;

import app.callback.*;
import app.dispatch.*;
import app.image.ImageFormatExtractor;
import app.linereader.LineReader;
import app.util.*;
import com.google.common.util.concurrent.SettableFuture;
import com.whl.quickjs.wrapper.*;
import exceptions.LibraryLoadException;
import java.io.*;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** Library-level files of the first commit used as their callers use them. */
public class LibJobsTest {
    /**
     * Callbacks append here, and the whole string is compared at the end of a test.
     */
    final StringBuilder log = new StringBuilder();

    @Test
    public void drmCodeTablesAndBuilders() {
        // Calls each table lookup for codes 1 through 97 so that every entry is touched; only the
        // sample codes below have their results checked.
        for (int c = 1; c <= 97; c++) {
            DrmFactory.isSpecialCode(c);
            DrmFactory.isAltCode(c);
            DrmFactory.isRareCode(c);
        }
        assertTrue(DrmFactory.isSpecialCode(4) && DrmFactory.isAltCode(89) && DrmFactory.isRareCode(95) && DrmFactory.isHighCode(5));
        assertFalse(DrmFactory.isSpecialCode(1) || DrmFactory.isAltCode(4) || DrmFactory.isRareCode(96) || DrmFactory.isHighCode(3));
        // Code 98 lies past the tables and is expected to throw NullPointerException.
        assertThrows(NullPointerException.class, () -> DrmFactory.isSpecialCode(98));
        assertEquals(3L, DrmFactory.codeToLong(4));
        // 1 with bit 128 set gives 0x81.
        assertEquals(0x81, DrmFactory.setFlag128(1));
        // Code 8 has the name BASELINE, and code 9 has no name, so it prints null.
        assertEquals("BASELINE|null", DrmFactory.dimensionName(8) + "|" + DrmFactory.dimensionName(9));
        // The number and then the string are appended to the builder: ab, then 3, then x.
        assertEquals("ab3x", DrmFactory.appendToBuilder(new StringBuilder("ab"), 3, "x"));
    }

    @Test
    public void lineReaderAcrossRefillsAndAtEnd() throws Exception {
        // Each read returns at most five bytes, giving the chunks "ab\r\nc", "defg\r", "\nhijk",
        // "lmno\n" and "k". The CR after cdefg and its LF therefore arrive in separate refills,
        // and the reader must still end the line there.
        InputStream in = new ByteArrayInputStream("ab\r\ncdefg\r\nhijklmno\nk".getBytes()) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, 5));
            }
        };
        LineReader r = new LineReader(in, app.linereader.Encodings.SUPPORTED);
        assertEquals("ab", r.readLine());
        assertEquals("cdefg", r.readLine());
        assertEquals("hijklmno", r.readLine());
        // The trailing k has no line end, so readLine throws EOFException instead of returning it.
        assertThrows(EOFException.class, r::readLine);
        r.close();
        // After close, any further read fails with IOException.
        assertThrows(IOException.class, r::readLine);
    }

    @Test
    public void nativeLibraryReportedOnceNotRetried() {
        app.cipher.Cipher c = new app.crypto.CryptoHolder().cipher;
        // ensureLoaded wraps the link failure in LibraryLoadException, with the
        // UnsatisfiedLinkError as its cause.
        Throwable first = assertThrows(LibraryLoadException.class, c::ensureLoaded).getCause();
        assertTrue(first instanceof UnsatisfiedLinkError);
        // The second call rethrows with the very same cause object, so loading is not attempted
        // again.
        assertSame(first, assertThrows(LibraryLoadException.class, c::ensureLoaded).getCause());
    }

    @Test
    public void imageExtractorSniffsAndExtracts() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        ImageFormatExtractor x = new ImageFormatExtractor(1);
        // GIF header bytes give false, and bytes starting FF D8 give true.
        assertFalse(x.g(new o2.o_2.Bytes("GIF89a".getBytes())));
        o2.o_2 in = new o2.o_2.Bytes(jpeg);
        assertTrue(x.g(in));
        x.f(new o2.p() {
            public void format(String m) { log.append(m); }
            public void sample(byte[] d, int n) { log.append(' ').append(n); }
            public void endTracks() { log.append(';'); }
        });
        // Keeps calling h for as long as it returns 0.
        while (x.h(in, new hb.d_2()) == 0) { }
        // The log shows the format callback, then endTracks, then one sample covering all 5 bytes.
        assertEquals("image/jpeg; 5", log.toString());
    }

    @Test
    public void responseWrapperForwards() throws Exception {
        // The dynamic proxy logs each method name with its first argument and returns true for
        // boolean methods and null otherwise, so the wrapper's forwarding can be read from the
        // log.
        webserver.Response res = (webserver.Response) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {webserver.Response.class}, (p, m, a) -> {
                    log.append(m.getName()).append(a == null ? "" : a[0]).append(',');
                    return m.getReturnType() == boolean.class ? true : null;
                });
        ResponseWrapper w = new ResponseWrapper(res);
        w.setStatus(404);
        w.setCharacterEncoding("UTF-8");
        assertTrue(w.isCommitted());
        assertEquals("setStatus404,setCharacterEncodingUTF-8,isCommitted,", log.toString());
        // A null response is rejected when the wrapper is constructed.
        assertThrows(IllegalArgumentException.class, () -> new ResponseWrapper(null));
        assertEquals(30, new servlet.UnavailableException("busy", 30).seconds);
    }

    @Test
    public void jsCallResolvesPlainObjectsAndThenables() throws Exception {
        com.zennovio.quickjs.crawler.Spider spider = new com.zennovio.quickjs.crawler.Spider("k", "");
        JSObject plain = new JSObject(), promise = new JSObject();
        // then calls its first argument with done, the way a resolved promise would.
        promise.properties.put("then", (JSFunction) a -> ((JSFunction) a[0]).call("done"));
        spider.jsObject = new JSObject();
        spider.jsObject.properties.put("plain", (JSFunction) a -> plain);
        spider.jsObject.properties.put("promise", (JSFunction) a -> promise);
        // A plain return resolves the future with that same object, while a thenable resolves with
        // the value passed to its callback; each get waits up to one second.
        assertSame(plain, ((SettableFuture<?>) new SpiderTask(spider, "plain", new Object[0]).callJs()).get(1, TimeUnit.SECONDS));
        assertEquals("done", ((SettableFuture<?>) new SpiderTask(spider, "promise", new Object[0]).callJs()).get(1, TimeUnit.SECONDS));
    }

    @Test
    public void dispatchersDeliverToTargets() {
        b_2.a_2 ev = new b_2.a_2(1, 2);
        common.ListenerSet<b_2> set = new common.ListenerSet<>();
        set.add(new b_2() {
            public void h0() { log.append("h"); }
            public void B0(a_2 e, int v) { log.append("B").append(v); }
            public void W(a_2 e, String s) { log.append("W").append(s); }
            public void z0() { log.append("z"); }
            public void i0(a_2 e, int v, long s, long n) { log.append("i").append(n); }
            public void q0(a_2 e, Exception x) { log.append("q").append(x.getMessage()); }
        });
        // Each action goes to every listener in the set, and together the four actions must log h,
        // B7, Wd, z, i9 and qe in that order.
        set.sendEvent(new IntArgAction(ev, 7, 3));
        set.sendEvent(new StringRangeAction(ev, "d", 0, 0, 0));
        set.sendEvent(new LongRangeAction(ev, 1, 2, 9, 0));
        set.sendEvent(new ErrorAction(ev, new Exception("e"), 2));

        List<Runnable> queue = new ArrayList<>();
        // The worker hands tasks to the list instead of running them. The first task's exception
        // surfaces when it runs, and the second task still runs afterwards and logs !.
        SerialExecutor.Worker w = new SerialExecutor.Worker(queue::add);
        w.execute(() -> { throw new IllegalStateException(); });
        w.execute(() -> log.append("!"));
        assertThrows(IllegalStateException.class, queue.get(0)::run);
        queue.get(1).run();

        List<Object> target = new ArrayList<>(List.of(1));
        // After the task runs, the target's single 1 is replaced by 2 and 3.
        new TaskRunnable(target, List.of(2, 3), 18).run();
        assertEquals(List.of(2, 3), target);

        // These two calls add a and then b to the log.
        new app.input.CallbackDispatcher(log, 0).appendText(new html.TextNode("a"), 0);
        new TaggedAdapter(log, 0).writeTo(new nodes.Node("b"), 0);
        assertEquals("hB7Wdzi9qe!ab", log.toString());
    }
}
