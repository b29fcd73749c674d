// Stands in for the TVBus engine (a P2P live-TV core).
package com.tvbus.engine;

/** The TVBus core; a(core) is the thread body that starts it. */
public class TVCore {
    public boolean started;

    public static void a(TVCore core) {
        core.start();
    }

    public void start() {
        started = true;
    }
}
