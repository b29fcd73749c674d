package task;

/** A job handed to the app from the script side and run on the main thread (SpiderTask.run opens a pushed file). */
public interface JsTask extends Runnable {
}
