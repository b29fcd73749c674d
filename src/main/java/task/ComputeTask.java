package task;

import refresh.Refresher;

import java.util.List;

/** A background step on a target with an argument; op 26 saves a media list through its Refresher. */
public final class ComputeTask implements Runnable {
    public final Object target;
    public final Object arg;
    public final int op;

    public ComputeTask(Object target, Object arg, int op) {
        this.target = target;
        this.arg = arg;
        this.op = op;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        // For op 26, target must be a Refresher and arg a list of strings. Every other op does
        // nothing.
        if (op == 26) ((Refresher) target).refresh((List<String>) arg);
    }
}
