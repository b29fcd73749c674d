// Stands in for the Xunlei download library's task id (a download task and where it saves).
package com.xunlei.downloadlib.parameter;

import java.io.File;

/** A download task: its id and the file it saves to. */
public class GetTaskId {
    public long taskId;
    public File saveFile;
}
