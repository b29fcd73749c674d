// Stands in for media3's CueGroup (named text.TextGroup here): the cues shown at one time (a payload type only).
package text;

public class TextGroup {
}
