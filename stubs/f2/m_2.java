// Stands in for media3's LoadEventInfo (R8 name f2.m_2): which load an event is about (a payload type only).
package f2;

public class m_2 {
}
