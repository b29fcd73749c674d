// Stands in for jsoup's TextNode (plain text of an HTML document).
package html;

/** A node that carries text. */
public class TextNode extends Node {
    public final String text;

    public TextNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
