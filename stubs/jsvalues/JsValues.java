// Stands in for the quickjs module's value conversion (Java value to JS value).
package jsvalues;

/** Java-to-JS value conversion. */
public final class JsValues {
    private JsValues() {
    }

    public static Object convert(Object value) {
        return value;
    }
}
