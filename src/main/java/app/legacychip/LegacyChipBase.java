/*
 * An empty deprecated abstract base that declares no members.
 */
package app.legacychip;

@Deprecated
public abstract class LegacyChipBase {
}
