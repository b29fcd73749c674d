package app.legacytab;

/** Base kept for the old tab API; it holds nothing. */
@Deprecated
public abstract class LegacyTabBase {
}
