package app.dispatch;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Serial execution on a backing executor: each task starts only after the one before it ended. */
public final class SerialExecutor {
    private SerialExecutor() {
    }

    public static final class Worker implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public final Executor executor;
        public Runnable active;

        public Worker(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(Runnable task) {
            // TaskRunnable opcode 0 runs the task, then calls scheduleNext even if the task threw.
            tasks.add(new TaskRunnable(this, task, 0));
            // Only an idle worker starts the queue. Otherwise the end of the running task calls
            // scheduleNext.
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            // active becomes null once the queue is empty, which lets the next execute restart it.
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
