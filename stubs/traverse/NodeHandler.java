// Stands in for jsoup's NodeVisitor (called on entering and leaving each node of a tree walk).
package traverse;

import html.Node;

/** Visitor of an HTML tree walk: appendText on entering a node, leaveNode on leaving it. */
public interface NodeHandler {
    void appendText(Node node, int depth);

    void leaveNode(Node node, int depth);
}
