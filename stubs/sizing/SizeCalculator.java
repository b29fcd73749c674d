// Stands in for an R8 outline target (named sizing.SizeCalculator here).
package sizing;

public interface SizeCalculator {
    int compute(int total, int last);
}
