// Stands in for a media3 event payload (named payload.Payload here; a payload type only).
package payload;

public class Payload {
}
