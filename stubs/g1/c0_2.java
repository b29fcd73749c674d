// Stands in for media3's PlaybackException (R8 name g1.c0_2): a playback error with its error code.
package g1;

public class c0_2 extends Exception {
    public final int errorCode;

    public c0_2(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
