/*
 * Interface for building a MediaSource from one TimedSample.
 */
package app.media;

import media.MediaSource;

public interface SampleFactory {
    MediaSource create(TimedSample sample);
}
