// Stands in for media3's PositionHolder (R8 name hb.d_2): where an extractor asks to read next.
package hb;

public final class d_2 {
    public long position;
}
