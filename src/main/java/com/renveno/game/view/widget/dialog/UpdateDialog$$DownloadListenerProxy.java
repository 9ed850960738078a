/*
 * Forwards Aria download callbacks to an UpdateDialog: setListener stores the dialog and each
 * later task event calls the matching dialog method, so setListener must run first; onTaskFail
 * passes the task on but drops its exception.
 */
package com.renveno.game.view.widget.dialog;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class UpdateDialog$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private UpdateDialog dialog;

  @Override
  public void setListener(Object obj) {
    dialog = (UpdateDialog) obj;
  }

  public void onTaskComplete(DownloadTask task) {
    dialog.taskComplete(task);
  }

  public void onTaskFail(DownloadTask task, Exception e) {
    dialog.taskFail(task);
  }

  public void onTaskRunning(DownloadTask task) {
    dialog.running(task);
  }

  public void onTaskStart(DownloadTask task) {
    dialog.taskStart(task);
  }

  public void onWait(DownloadTask task) {
    dialog.onWait(task);
  }
}
