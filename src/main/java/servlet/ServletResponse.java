package servlet;

import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

/**
 * Servlet response.
 */
public interface ServletResponse {


    /**
     * Committed.
     *
     * @return Committed.
     */
    boolean isCommitted();

    void l(int value);

    /**
     * Writer.
     * 输出写的方式
     *
     * @return Writer.
     * @throws UnsupportedEncodingException Exception.
     */
    PrintWriter getWriter() throws UnsupportedEncodingException;

    void c(String value);

    void b();

    String g();

    /**
     * Output stream.
     * 输出流
     * @return Output stream.
     */
    ServletOutputStream getOutputStream();
}
