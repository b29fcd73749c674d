// Stands in for a media3 Consumer that hands each value to a PlaybackHelper.Callback.
package common;

public interface Consumer {
    void accept(Object value);
}
