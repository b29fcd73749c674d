// Stands in for media3's MediaLoadData (R8 name f2.p): what kind of data a load carries.
package f2;

public final class p {
    public final int dataType;
    public final int trackType;

    public p(int dataType, int trackType) {
        this.dataType = dataType;
        this.trackType = trackType;
    }
}
