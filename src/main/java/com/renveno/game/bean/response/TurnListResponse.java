/*
 * Read-only data for exchanging transfer points, nested three levels deep. The response holds tips
 * and a list of games, each game holds its player accounts, and each account holds its
 * exchangeable points and roles. The nested types are static, so none keeps a reference to an
 * enclosing instance.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.vo.GamePlayerRole;
import java.util.List;

/**
 * 转游兑换: 可兑换转游点的小号
 */
public class TurnListResponse {

    //    提示
    private String tips;
    //    按游戏分组
    private List<GameTurnListResponse> list;

    public List<GameTurnListResponse> getList() {
        return list;
    }

    public String getTips() {
        return tips;
    }

    public static class GameTurnListResponse {

        //    游戏图标
        private String gameIcon;
        //    游戏名
        private String gameName;
        //    小号
        private List<GamePlayerTurnResponse> list;

        public String getGameIcon() {
            return gameIcon;
        }

        public String getGameName() {
            return gameName;
        }

        /**
         * Returns this game's player accounts, while the outer getList returns games; the two
         * methods share a name but not an element type.
         */
        public List<GamePlayerTurnResponse> getList() {
            return list;
        }

        public static class GamePlayerTurnResponse {

            //    小号id
            private String playerId;
            //    小号名
            private String playerName;
            //    可兑换转游点
            private int integral;
            //    角色
            private List<GamePlayerRole> playerRoleList;

            /**
             * The count is an int per account, so a total over many accounts is safer summed in a
             * long.
             */
            public int getIntegral() {
                return integral;
            }

            public String getPlayerId() {
                return playerId;
            }

            public String getPlayerName() {
                return playerName;
            }

            /**
             * Roles are GamePlayerRole items, the same type that TurnRecordListResponse carries.
             */
            public List<GamePlayerRole> getPlayerRoleList() {
                return playerRoleList;
            }
        }
    }
}
