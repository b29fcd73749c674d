// Stands in for DanmakuFlameMaster's DanmakuTimer (the result a danmaku parser carries).
package danmakumodel;

/** What a danmaku parser produced. */
public class ExtractorResult {
}
