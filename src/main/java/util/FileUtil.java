package util;

/** The app's file helpers under the cache cleaner's name (see g9.FileUtil). */
public final class FileUtil extends g9.FileUtil {
}
