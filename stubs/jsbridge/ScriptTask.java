// Stands in for the quickjs module's request task (an HTTP request made for a script).
package jsbridge;

/** A script's HTTP request; its payload is the reply handed back to the script. */
public class ScriptTask {
    public static class Request {
        public Object payload;
    }

    public final Request request = new Request();
}
