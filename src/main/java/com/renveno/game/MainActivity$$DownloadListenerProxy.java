/*
 * Forwards the download library's task-complete callback to a MainActivity, which setListener must
 * supply beforehand, into its taskComplete method.
 */
package com.renveno.game;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

/**
 * 任务侦听器
 */
public final class MainActivity$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private MainActivity obj;

  @Override public void onTaskComplete(DownloadTask task) {
    obj.taskComplete(task);
  }

  @Override public void setListener(Object obj) {
    this.obj = (MainActivity) obj;
  }
}
