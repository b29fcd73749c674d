package servlet;

import java.util.EventObject;

/**
 * Request event.
 * 请求事件
 */
public class RequestEvent extends EventObject {
    /**
     * Request.
     * 请求
     */
    public ServletRequest request;

    /**
     * Create request event.
     *
     * @param context Context.上下文
     * @param request Request.
     */
    public RequestEvent(final ServletContext context, final ServletRequest request) {
        // The context, not the request, is the event source, and EventObject rejects a null
        // context.
        super(context);
        this.request = request;
    }

 }
