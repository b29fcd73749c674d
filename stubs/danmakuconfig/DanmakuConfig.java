// Stands in for DanmakuFlameMaster's DanmakuContext (danmaku display settings).
package danmakuconfig;

/** Display settings of a danmaku view. */
public class DanmakuConfig {
}
