// Stands in for the quickjs module's Async helper: a future completed by a JS callback.
package js;

import com.google.common.util.concurrent.SettableFuture;
import com.whl.quickjs.wrapper.JSFunction;

/** A future for a JS call's result; callback completes it with its first argument. */
public class AsyncCall {
    public final SettableFuture<Object> future = SettableFuture.create();
    public final Object callback = (JSFunction) args -> {
        future.set(args.length > 0 ? args[0] : null);
        return null;
    };
}
