package app.legacychip;

/** Base kept for the old chip API; it holds nothing. */
@Deprecated
public abstract class LegacyChipBase {
}
