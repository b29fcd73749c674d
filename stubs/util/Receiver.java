// Stands in for media3's common.util.Consumer under the name util.Receiver.
package util;

public interface Receiver {
    void accept(Object value);
}
