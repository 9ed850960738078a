/*
 * Forwards each download task callback from the listener base class to the matching method of one
 * ProgressButton, passing the task through unchanged; onTaskFail drops its exception. setListener
 * must be given a ProgressButton before any callback arrives. Any other type fails the cast, and
 * an unset target throws NullPointerException.
 */
package com.renveno.game.view.widget;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class ProgressButton$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
  private ProgressButton obj;

  @Override
  public void setListener(Object obj) {
    this.obj = (ProgressButton)obj;
  }

  @Override
  public void onPre(DownloadTask task) {
    this.obj.onPre(task);
  }

  @Override
  public void onTaskRunning(DownloadTask task) {
    this.obj.running(task);
  }

  @Override
  public void onTaskCancel(DownloadTask task) {
    this.obj.taskCancel(task);
  }

  @Override
  public void onTaskFail(DownloadTask task, Exception e) {
    this.obj.taskFail(task);
  }

  @Override
  public void onTaskStop(DownloadTask task) {
    this.obj.taskStop(task);
  }

  @Override
  public void onWait(DownloadTask task) {
    this.obj.onWait(task);
  }

  @Override
  public void onTaskStart(DownloadTask task) {
    this.obj.taskStart(task);
  }

  @Override
  public void onTaskResume(DownloadTask task) {
    this.obj.taskResume(task);
  }

  @Override
  public void onTaskComplete(DownloadTask task) {
    this.obj.taskComplete(task);
  }
}
