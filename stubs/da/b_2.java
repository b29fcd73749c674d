// Stands in for Guava's SettableFuture (R8 name da.b_2): a future completed once by b(value).
package da;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class b_2<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private V value;

    /** set(value): completes the future; false when it was already complete. */
    public synchronized boolean b(V value) {
        if (done.getCount() == 0) {
            return false;
        }
        this.value = value;
        done.countDown();
        return true;
    }

    public V get(long timeout, TimeUnit unit) throws InterruptedException {
        done.await(timeout, unit);
        return value;
    }
}
