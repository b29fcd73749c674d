/*
 * The three fields are untyped, and each entry point reads them differently. callJs treats them as
 * a Spider, a function name and an argument array; run treats them as an activity, a file path and
 * a title; invoke treats them as an event and a format. Each entry point casts on use, so an
 * instance works only in the role its constructor arguments were chosen for.
 */
package app.callback;

import com.google.common.util.concurrent.SettableFuture;
import com.zennovio.android.phone.ui.activity.VideoActivity;
import com.zennovio.quickjs.crawler.Spider;
import com.whl.quickjs.wrapper.JSFunction;
import com.whl.quickjs.wrapper.JSObject;

import common.ListenerSet;

import js.AsyncCall;

import task.JsTask;

public final class SpiderTask implements ListenerSet.Event, JsTask, Runnable {
    public final Object context;
    public final Object args;
    public final Object name;

    public SpiderTask(Object context, Object name, Object args) {
        this.context = context;
        this.name = name;
        this.args = args;
    }

    public final Object callJs() {
        Spider spider = (Spider) this.context;
        String function = (String) this.name;
        Object[] arguments = (Object[]) this.args;
        JSObject jsObject = spider.jsObject;
        AsyncCall asyncCall = new AsyncCall();
        JSFunction jsFunction = jsObject.getJSFunction(function);
        SettableFuture<Object> result;
        // A missing JS function is not treated as an error: the future completes at once with
        // null.
        if (jsFunction == null) {
            asyncCall.future.set(null);
            result = asyncCall.future;
        } else {
            Object value = jsFunction.call(arguments);
            if (value instanceof JSObject) {
                // Promise-like result: resolve through its "then" function.
                JSFunction then = ((JSObject) value).getJSFunction("then");
                // An object with a `then` completes the future through the callback handed to it;
                // any other object completes it as it is.
                if (then != null) {
                    then.call(asyncCall.callback);
                } else {
                    asyncCall.future.set(value);
                }
            } else {
                asyncCall.future.set(value);
            }
            result = asyncCall.future;
        }
        // Every branch returns the same future; on the then path it may still be pending when
        // callJs returns.
        return result;
    }

    @Override
    public final void run() {
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.context;
        String path = (String) this.name;
        String title = (String) this.args;
        VideoActivity.start(activity, "push_agent", "file://" + path, title, null, null, false);
    }

    @Override
    public final void invoke(Object obj) {
        b_2.a_2 event = (b_2.a_2) this.context;
        g1.s_2 format = (g1.s_2) this.name;
        b_2 target = (b_2) obj;
        // u is called before s0 on the same target, and only context and name are used here.
        target.u();
        target.s0(event, format);
    }
}
