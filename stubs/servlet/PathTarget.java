// Stands in for javax.servlet's RequestDispatcher (where a path is forwarded to).
package servlet;

/** The target a request path is dispatched to. */
public interface PathTarget {
}
