package app.callback;

/** Marks a callback object the script side may be handed (TaggedAdapter). */
public interface JsTask {
}
