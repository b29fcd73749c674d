/*
 * Bundles stateless helpers into one class that also acts as a DRM backend provider and a codec
 * selector. createDrm tries the framework-backed DRM for a scheme UUID and falls back to a
 * placeholder backend if construction fails, and getTokens forwards codec queries unchanged. The
 * static methods stand alone: string-builder shortcuts, a bit-setting helper, integer-code lookups
 * that throw NullPointerException for codes outside their tables, and two adders that sum three
 * ints before handing them to a sizing delegate. No method reads or writes shared state, so calls
 * can come in any order.
 */
package app.util;

import android.media.UnsupportedSchemeException;

import java.util.List;
import java.util.UUID;

import codec.CodecLookup;
import codec.CodecSelector;
import common.Logger;
import drm.FallbackMediaDrm;
import drm.FrameworkMediaDrm;
import drm.MediaDrmBackend;
import drm.UnsupportedDrmException;
import sizing.SizeCalculator;
import sizing.SizeEstimator;

/**
 * Serves both as the MediaDrmBackend.Provider and as the CodecSelector. With no instance fields,
 * every instance behaves the same.
 */
public final class DrmFactory implements MediaDrmBackend.Provider, CodecSelector {
    public static final DrmFactory INSTANCE = new DrmFactory();
    /**
     * A second, separate instance; since the class holds no state, it is interchangeable with
     * INSTANCE.
     */
    public static final DrmFactory SECOND_INSTANCE = new DrmFactory();

    /**
     * Mutates the caller's builder and returns its whole contents, not just the appended part. For
     * example, a builder holding "x" with 3 and "px" becomes "x3px" and that string is returned.
     */
    public static String appendToBuilder(StringBuilder builder, int value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /**
     * append(char) adds the character itself rather than its numeric code, so 'a' yields a builder
     * holding "a".
     */
    public static StringBuilder newCharBuilder(char ch) {
        return new StringBuilder().append(ch);
    }

    /**
     * Returns a fresh builder, leaving the arguments untouched. For example, ("w=", 5L, ";") gives
     * "w=5;"; a null prefix or suffix is appended as the text "null" by StringBuilder.
     */
    public static StringBuilder concatStringLong(String prefix, long value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    /**
     * Never returns null: a successful construction returns at once, and any construction failure
     * drops to the log line and the fallback below.
     */
    @Override
    public MediaDrmBackend createDrm(UUID uuid) {
        try {
            return new FrameworkMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            // The wrapping exception is caught on the spot, so control always continues to the log
            // and fallback rather than leaving the method.
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException ignored) {
            }
        } catch (Exception e) {
            try {
                throw new UnsupportedDrmException(e);
            } catch (UnsupportedDrmException ignored) {
            }
        }
        // the framework could not create one, so a fallback instance is returned
        Logger.error("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new FallbackMediaDrm();
    }

    /**
     * The zero operands have no effect, so the result is flags with bit 0x80 set and every other
     * bit unchanged. For example, 5 becomes 133 and 0x80 stays 0x80.
     */
    public static int setFlag128(int flags) {
        return flags | 0 | 0 | 0 | 0x80 | 0;
    }

    /**
     * Only 4 and 5 give true, and 1 to 3 give false. Any other code reaches throw null, which
     * raises NullPointerException, so callers must keep codes in 1..5.
     */
    public static boolean isHighCode(int code) {
        switch (code) {
            case 4:
            case 5:
                return true;
            case 1:
            case 2:
            case 3:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Every code from 1 to 97 has an explicit case, so the method is total on that range. For
     * example, 4 and 96 give true and 5 gives false; codes outside 1..97 throw
     * NullPointerException.
     */
    public static boolean isSpecialCode(int code) {
        switch (code) {
            case 4:
            case 24:
            case 25:
            case 26:
            case 30:
            case 31:
            case 32:
            case 33:
            case 37:
            case 38:
            case 39:
            case 40:
            case 43:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 96:
                return true;
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 27:
            case 28:
            case 29:
            case 34:
            case 35:
            case 36:
            case 41:
            case 42:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 94:
            case 95:
            case 97:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Covers every code from 1 to 97 like isSpecialCode but with a different true set. For
     * example, 5 through 26 give true and 27 gives false; out-of-range codes throw
     * NullPointerException.
     */
    public static boolean isAltCode(int code) {
        switch (code) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 34:
            case 35:
            case 37:
            case 38:
            case 39:
            case 41:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 89:
                return true;
            case 1:
            case 2:
            case 3:
            case 4:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 36:
            case 40:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
            case 97:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Another total table over 1..97. For example, 24 gives false here even though isAltCode gives
     * true for it, and 95 gives true; codes outside the range throw NullPointerException.
     */
    public static boolean isRareCode(int code) {
        switch (code) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 34:
            case 35:
            case 41:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
            case 59:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 95:
                return true;
            case 1:
            case 2:
            case 3:
            case 4:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 42:
            case 43:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
            case 94:
            case 96:
            case 97:
                return false;
            default:
                throw null;
        }
    }

    /**
     * Maps codes 1..5 to that code minus one, so 3 gives 2L. It accepts the same range as
     * isHighCode; any other code throws NullPointerException.
     */
    public static long codeToLong(int code) {
        switch (code) {
            case 1:
                return 0L;
            case 2:
                return 1L;
            case 3:
                return 2L;
            case 4:
                return 3L;
            case 5:
                return 4L;
            default:
                throw null;
        }
    }

    /**
     * Collapses the first three arguments into one sum before calling the calculator. For example,
     * (1, 2, 3, calc, 9) calls compute(6, 9). The int addition wraps silently if the sum exceeds
     * Integer.MAX_VALUE.
     */
    public static int sumThenDelegate(int first, int second, int third, SizeCalculator delegate, int last) {
        return delegate.compute(first + second + third, last);
    }

    /**
     * Same summing as sumThenDelegate, but adds offset to the estimator's result. For example, (1,
     * 2, 3, est, 9, 4) returns estimate(6, 9) + 4.
     */
    public static int sumThenDelegateAdd(int first, int second, int third, SizeEstimator delegate, int last, int offset) {
        return delegate.estimate(first + second + third, last) + offset;
    }

    /**
     * Unlike the boolean lookups, unknown codes do not throw: they return the four-character
     * string "null", not a null reference.
     */
    public static String dimensionName(int code) {
        switch (code) {
            case 1: return "UNKNOWN";
            case 2: return "HORIZONTAL_DIMENSION";
            case 3: return "VERTICAL_DIMENSION";
            case 4: return "LEFT";
            case 5: return "RIGHT";
            case 6: return "TOP";
            case 7: return "BOTTOM";
            case 8: return "BASELINE";
            default: return "null";
        }
    }

    /**
     * Any CodecLookup.QueryException passes straight through to the caller. The flags and the
     * returned list are whatever CodecLookup.query uses and produces.
     */
    @Override
    public List getTokens(String text, boolean flag, boolean flag2) throws CodecLookup.QueryException {
        return CodecLookup.query(text, flag, flag2);
    }
}
