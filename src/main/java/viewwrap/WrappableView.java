package viewwrap;

/** Marks a View that a ViewWrapper may wrap; implementers must be Views. */
public interface WrappableView {
}
