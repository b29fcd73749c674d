// Stands in for jsoup's NodeVisitor (called on entering and leaving each node of a tree walk).
package select;

import nodes.Node;

/** Visitor of an HTML tree walk: writeTo on entering a node, onEmptyEvent on leaving it. */
public interface NodeVisitor {
    void writeTo(Node node, int depth);

    void onEmptyEvent(Node node, int depth);
}
