/*
 * Deprecated empty subclass exposing LegacyChipBase under the compat package.
 */
package app.compat;

import app.legacychip.LegacyChipBase;

@Deprecated
public final class LegacyChipCompat extends LegacyChipBase { }
