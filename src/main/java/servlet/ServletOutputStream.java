/*
 * Gives output streams a print method that sends a string as one byte per character. Characters
 * outside ISO-8859-1 are rejected with a message from a resource bundle loaded when the class
 * initializes.
 */
package servlet;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Servlet output stream.
 */
public abstract class ServletOutputStream extends OutputStream {

    /**
     * Local strings.
     */
    public static ResourceBundle localStrings =
            ResourceBundle.getBundle("javax.servlet.LocalStrings");



    /**
     * 按ISO-8859-1逐字符写出字符串，null写作"null"
     * @param string 字符串
     * @throws IOException  写出失败或含非ISO-8859-1字符
     */
    public void print(String string) throws IOException {
        if (string == null) {
            string = "null";
        }
        int len = string.length();
        for (int i = 0; i < len; i++) {
            char c = string.charAt(i);
            // For example, 'é' (0x00E9) passes, while '€' (0x20AC) masks to 0x2000 and throws;
            // characters before it have already been written.
            if ((c & 0xff00) != 0) {  // high order byte must be zero
                String errMsg = localStrings.getString("err.not_iso8859_1");
                Object[] errArgs = new Object[1];
                errArgs[0] = new Character(c);
                errMsg = MessageFormat.format(errMsg, errArgs);
                throw new CharConversionException (errMsg);
            }
            // The char reaches write(int) as a value from 0 to 255.
            write(c);
        }

    }
}
