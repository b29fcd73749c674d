/*
 * Pairs a wrapped view with a pressed flag and an integer state.
 */
package viewwrap;

import android.view.View;

/** 将View包装起来 */
public final class  ViewWrapper
{
    /** 包装的View对象 */
    public final  View view;
    public boolean pressed;
    public int state;

    /**
     * 构造参数
     * @param view 基础View
     */
    public ViewWrapper(WrappableView view)
    {
        // The cast throws ClassCastException unless the argument is a View.
        this.view = (View)view;
        this.pressed = false;
        this.state = 0;
    }
}
