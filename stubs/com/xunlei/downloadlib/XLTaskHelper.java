// Stands in for the Xunlei download library's XLTaskHelper (torrent/magnet downloads).
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.GetTaskId;

/** Download task helper; a(helper, task) is the delete-task body: it removes the task's saved file. */
public class XLTaskHelper {
    public static void a(XLTaskHelper helper, GetTaskId task) {
        if (task.saveFile != null) {
            task.saveFile.delete();
        }
    }
}
