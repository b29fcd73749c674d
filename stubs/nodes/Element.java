// Stands in for jsoup's Element (an HTML element), with its whole-text helper.
package nodes;

/** An HTML element. */
public class Element extends Node {
    public Element() {
        super(null);
    }

    public static void appendText(Node node, StringBuilder out) {
        if (node.text != null) {
            out.append(node.text);
        }
    }
}
