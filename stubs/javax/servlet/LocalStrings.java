// Stands in for javax.servlet's LocalStrings bundle (messages of the servlet classes).
package javax.servlet;

import java.util.ListResourceBundle;

/** Messages of the servlet classes, by key. */
public class LocalStrings extends ListResourceBundle {
    @Override
    protected Object[][] getContents() {
        return new Object[][] {
            {"err.not_iso8859_1", "Not an ISO 8859-1 character: {0}"},
        };
    }
}
