package servlet;

import java.io.InterruptedIOException;

import errors.InputException;

import streams.InputSource;

/**
 * Servlet request.
 */
public interface ServletRequest {

    /**
     * Input stream.
     *
     * @return Input stream.
     * @throws InputException Exception.
     */
    InputSource getInputStream() throws InputException, InterruptedIOException;

    Session O();

    Session t();

    /**
     * Parameter.
     *
     * @param name Parameter name.
     * @return Value.
     */
    String getParameter(String name);

    /**
     * Attribute.
     *
     * @param name Name.
     * @return Value.
     */
    Object getAttribute(String name);

    /**
     * Attribute.
     *
     * @param name  Name.
     * @param value Value.
     */
    void setAttribute(String name, Object value);

    PathTarget a(String url);

    String G();

    String d();

    String f();

    String i();

    /**
     * Servlet context.
     *
     * @return Servlet context.
     */
    ServletContext getServletContext();

    String z();

    boolean n();


    boolean p();


}
