// Stands in for jsoup's CDataNode (a CDATA section).
package html;

/** A node that carries text. */
public class CDataNode extends Node {
    public final String text;

    public CDataNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
