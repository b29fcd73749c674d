// Stands in for media3's DecoderOutputBuffer: a buffer that goes back to its owner when released.
package decoder;

public class OutputBuffer {
    public final Owner owner;

    public OutputBuffer(Owner owner) {
        this.owner = owner;
    }

    public void release() {
        owner.resetAndAddEntry(this);
    }

    public interface Owner {
        void resetAndAddEntry(OutputBuffer buffer);
    }
}
