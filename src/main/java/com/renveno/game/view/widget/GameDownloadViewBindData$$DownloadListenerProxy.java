/*
 * Forwards Aria download callbacks for DownloadTask to a GameDownloadViewBindData instance, one
 * handler per event. setListener must run before any callback, since every forwarding method calls
 * through obj without a null check.
 */
package com.renveno.game.view.widget;

import com.arialyy.aria.core.scheduler.AptNormalTaskListener;
import com.arialyy.aria.core.task.DownloadTask;

public final class GameDownloadViewBindData$$DownloadListenerProxy extends AptNormalTaskListener<DownloadTask> {
    private GameDownloadViewBindData obj;
    public  void onPre(DownloadTask task) {
        obj.onPre(task);
    }

    public  void onTaskCancel(DownloadTask task) {
        obj.taskCancel(task);
    }

    public  void onTaskComplete(DownloadTask task) {
        obj.taskComplete(task);
    }

    /**
     * The exception is dropped; taskFail receives only the task.
     */
    public  void onTaskFail(DownloadTask task, Exception e) {
        obj.taskFail(task);
    }

    public  void onTaskResume(DownloadTask task) {
        obj.taskResume(task);
    }

    public  void onTaskRunning(DownloadTask task) {
        obj.running(task);
    }

    public  void onTaskStart(DownloadTask task) {
        obj.taskStart(task);
    }

    public  void onTaskStop(DownloadTask task) {
        obj.taskStop(task);
    }

    public  void onWait(DownloadTask task) {
        obj.onWait(task);
    }

    public void setListener(Object obj) {
        this.obj = (GameDownloadViewBindData)obj;
    }
}
