/*
 * SampleBuffer subclass, built with argument 1, adding a public long timeUs.
 */
package app.media;

import decoder.SampleBuffer;

public final class TimedSample extends SampleBuffer {

    public long timeUs;

    public TimedSample() {
        super(1);
    }
}
