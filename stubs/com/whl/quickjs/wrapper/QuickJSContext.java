// Stand-in for QuickJS's script runtime (com.whl.quickjs.wrapper.QuickJSContext): only the members the app calls.
package com.whl.quickjs.wrapper;

/** A script runtime; a script site's Spider destroys it when the site is left. */
public class QuickJSContext {
    /**
     * Empty here, while the real context frees its native runtime.
     */
    public void destroy() {
    }
}
