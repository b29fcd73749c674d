/*
 * An empty deprecated abstract base that declares no members.
 */
package app.legacytab;

@Deprecated
public abstract class LegacyTabBase {
}
