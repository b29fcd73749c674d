// Stands in for javax.servlet's HttpSession.
package servlet;

/** A client session of the web server. */
public interface Session {
}
