// Stands in for media3's MediaLoadData (R8 name f2.p): what kind of data a load carries (a payload type only).
package f2;

public class p {
}
