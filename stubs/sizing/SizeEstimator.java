// Stands in for an R8 outline target (named sizing.SizeEstimator here): estimates a size from a total and a last part.
package sizing;

public interface SizeEstimator {
    int estimate(int total, int last);
}
