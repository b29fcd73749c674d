package app.util;

import com.blankj.utilcode.util.ThreadUtils;

/** Background tasks: run with ThreadUtils.executeBySingle; onSuccess comes on the main thread. */
public final class ThreadUtil {
    /**
     * Fixes the result type to Object; subclasses implement doInBackground and onSuccess.
     */
    public abstract static class Task extends ThreadUtils.SimpleTask<Object> {
    }
}
