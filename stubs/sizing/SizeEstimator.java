// Stands in for an R8 outline target (named sizing.SizeEstimator here).
package sizing;

public interface SizeEstimator {
    int estimate(int total, int last);
}
