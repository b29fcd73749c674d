package script;

/** A job the script side hands back to the app; the running job interface is app.callback.JsTask. */
public interface JsTask {
}
