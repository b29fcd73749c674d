// Stands in for jsoup's DataNode (script or style data).
package html;

/** A node that carries text. */
public class DataNode extends Node {
    public final String text;

    public DataNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
