// Stands in for quickjs-wrapper's JSFunction (a JavaScript function); here any Java lambda can be one.
package com.whl.quickjs.wrapper;

/** A callable JavaScript function. */
public interface JSFunction {
    Object call(Object... args);
}
