// Stands in for media3's ListenerSet under the name common.ListenerSet; delivery is j1.n_2's.
package common;

public class ListenerSet<T> extends j1.n_2<T> {

    public interface Callback extends j1.n_2.a_2 {}
}
