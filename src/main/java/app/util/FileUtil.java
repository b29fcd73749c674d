package app.util;

/** The app's file helpers under the Mine page's name (see util.FileUtil). */
public final class FileUtil extends util.FileUtil {
}
