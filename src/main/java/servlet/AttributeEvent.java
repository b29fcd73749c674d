package servlet;

/**
 * Attribute event.
 */
public final class AttributeEvent extends RequestEvent {
    /**
     * Value.
     */
    public Object value;

    /**
     * Creat attribute event.
     *
     * @param context Context.
     * @param request Request.
     * @param value   Value.
     */
    public AttributeEvent(final ServletContext context,
                          final ServletRequest request, final Object value) {
        // The context becomes the event source, and value is stored as given, null included.
        super(context, request);
        this.value = value;
    }


}
