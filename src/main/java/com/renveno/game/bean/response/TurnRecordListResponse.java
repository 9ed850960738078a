/*
 * Read-only row of the transfer-exchange history: game, player account, time, points, the exchange
 * status and the account's roles. The status is typed as a GameTurnStatus enum.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameTurnStatus;
import com.renveno.game.bean.vo.GamePlayerRole;
import java.util.List;

/**
 * 转游兑换记录
 */
public class TurnRecordListResponse {

    //    记录id
    private String id;
    //    游戏名
    private String gameName;
    //    游戏图标
    private String gameIcon;
    //    小号名
    private String playerName;
    //    兑换时间
    private long createTime;
    //    转游点
    private int integral;
    //    状态
    private GameTurnStatus status;
    //    角色
    private List<GamePlayerRole> playerRoleList;

    public long getCreateTime() {
        return createTime;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public String getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getPlayerName() {
        return playerName;
    }

    public List<GamePlayerRole> getPlayerRoleList() {
        return playerRoleList;
    }

    /**
     * Because status is an enum rather than an int code, it can hold only the constants
     * GameTurnStatus declares, or null.
     */
    public GameTurnStatus getStatus() {
        return status;
    }
}
