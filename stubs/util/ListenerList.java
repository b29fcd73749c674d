// Stands in for media3's ListenerSet under the name util.ListenerList; delivery is common.ListenerSet's.
package util;

import common.ListenerSet;

public class ListenerList<T> extends ListenerSet<T> {

    public interface Action extends ListenerSet.Event {}
}
