// Stands in for javax.servlet's ServletContext as the source of a servlet event.
package http;

/** The source of a servlet event. */
public interface EventSource {
}
