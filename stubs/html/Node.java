// Stands in for jsoup's Node (a node of an HTML document tree).
package html;

/** A node of an HTML document tree. */
public abstract class Node {
}
