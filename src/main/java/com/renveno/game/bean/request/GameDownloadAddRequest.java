/*
 * Reports one download with the game id and the download task id; both are plain strings set
 * separately, and neither setter checks for null or empty values.
 */
package com.renveno.game.bean.request;

/**
 * 下载-新增 (上报一次下载)
 */
public class GameDownloadAddRequest extends BaseRequest {

    //    游戏id
    private String gameId;
    //    下载任务id
    private String taskId;

    public String getGameId() {
        return gameId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
