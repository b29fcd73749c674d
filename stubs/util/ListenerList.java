// Stands in for media3's ListenerSet under the name util.ListenerList; delivery is j1.n_2's.
package util;

public class ListenerList<T> extends j1.n_2<T> {

    public interface Action extends j1.n_2.a_2 {}
}
