/*
 * Groups recovery records for one game: the game's id, name and icon together with a list of
 * GamePlayerRecoveryVO entries.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.vo.GamePlayerRecoveryVO;

import java.util.List;

/**
 * 玩家回收
 */

public class GamePlayerRecoveryResponse {

    private String gameIcon;
    private String gameId;
    private String gameName;
    /**
     * The list is stored and returned by reference, so edits through getList change this
     * response's own list. It is null until setList is called.
     */
    private List<GamePlayerRecoveryVO> list;

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public List<GamePlayerRecoveryVO> getList() {
        return list;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setList(List<GamePlayerRecoveryVO> list) {
        this.list = list;
    }
}
