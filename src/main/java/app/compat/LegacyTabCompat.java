/*
 * Deprecated empty subclass exposing LegacyTabBase under the compat package.
 */
package app.compat;

import app.legacytab.LegacyTabBase;

@Deprecated
public final class LegacyTabCompat extends LegacyTabBase { }
