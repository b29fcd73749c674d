// Stands in for media3's Tracks (R8 name g1.o0_2): the tracks now available (a payload type only).
package g1;

public class o0_2 {
}
