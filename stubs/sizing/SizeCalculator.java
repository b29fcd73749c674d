// Stands in for an R8 outline target (named sizing.SizeCalculator here): computes a size from a total and a last part.
package sizing;

public interface SizeCalculator {
    int compute(int total, int last);
}
