// Stands in for media3's Metadata (R8 name g1.y): stream metadata (a payload type only).
package g1;

public class y {
}
