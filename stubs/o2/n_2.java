// Stands in for media3's Extractor (R8 name o2.n_2): sniff, then read a container into an ExtractorOutput.
package o2;

import java.io.IOException;

import hb.d_2;

public interface n_2 {
    int RESULT_CONTINUE = 0;
    int RESULT_END_OF_INPUT = -1;

    /** getUnderlyingImplementation. */
    n_2 c();

    /** init(output). */
    void f(p output);

    /** sniff(input): whether this extractor can read the input; peeks only. */
    boolean g(o_2 input) throws IOException;

    /** read(input, seekPosition). */
    int h(o_2 input, d_2 seekPosition) throws IOException;

    /** seek(position, timeUs). */
    void b(long position, long timeUs);

    void release();
}
