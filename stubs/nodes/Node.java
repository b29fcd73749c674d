// Stands in for jsoup's Node (a node of an HTML document tree); text is set on text nodes only.
package nodes;

/** A node of an HTML document tree; text is its own text for a text node, null otherwise. */
public class Node {
    public final String text;

    public Node(String text) {
        this.text = text;
    }
}
