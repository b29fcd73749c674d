// Stands in for DanmakuFlameMaster's BaseDanmakuParser.
package danmakuparser;

import danmakumodel.ExtractorResult;

/** Base of the danmaku parsers; result is what the parser made of its source (null until parsed). */
public class DanmakuParser {
    public ExtractorResult result;
}
