package servlet;

/**
 * Servlet name.
 */
public  final class ServletName {
    /**
     * Name.
     */
    public String name;

    /**
     * Create servlet name.
     *
     * @param value Name, null becomes empty.
     */
    public ServletName(String value) {
        // name stays public and mutable, so a later assignment can still make it null.
        this.name = (null == value ? "" : value);
    }
}
