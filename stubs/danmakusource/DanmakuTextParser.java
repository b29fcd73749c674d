// Stands in for the danmaku text parser (danmaku XML/text given as a string).
package danmakusource;

import danmakuparser.DanmakuParser;

/** Parser over danmaku text given as a string. */
public class DanmakuTextParser extends DanmakuParser {
    public final String text;

    public DanmakuTextParser(String text) {
        this.text = text;
    }
}
