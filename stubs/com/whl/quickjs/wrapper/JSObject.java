// Stands in for quickjs-wrapper's JSObject (a JavaScript object), holding its properties in a map.
package com.whl.quickjs.wrapper;

import java.util.HashMap;
import java.util.Map;

/** A JavaScript object: named properties, some of them functions. */
public class JSObject {
    public final Map<String, Object> properties = new HashMap<>();

    public JSFunction getJSFunction(String name) {
        Object value = properties.get(name);
        return value instanceof JSFunction ? (JSFunction) value : null;
    }
}
