/*
 * A coupon query request for a game and player, with a single coupon id, a list of ids, a tag, and
 * its own page number and page size.
 */
package com.renveno.game.bean.request;

import java.util.List;

public class GameCouponRequest extends BaseRequest {

    //    优惠券查询id
    private String couponId;
    //    优惠券id集合
    private List<String> couponIds;
    //    优惠券标签
    private String couponTag;
    //    游戏id
    private String gameId;
    //    当前页
    private int pageNumber;
    //    当前分页大小
    private int pageSize=20;
    //    游戏账号
    private String playerId;


    public String getCouponId() {
        return couponId;
    }

    /**
     * Returns the stored list reference, so the caller shares it with the request.
     */
    public List<String> getCouponIds() {
        return couponIds;
    }

    public String getCouponTag() {
        return couponTag;
    }

    public String getGameId() {
        return gameId;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
    }

    public void setCouponTag(String couponTag) {
        this.couponTag = couponTag;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    /**
     * Steps the paging: true restarts at page 0 and false moves to the next page. With pageNumber
     * 2, setRefresh(false) gives 3, and setRefresh(true) then gives 0. pageSize keeps its default
     * of 20 unless setPageSize changes it.
     */
    public void setRefresh(boolean isRefresh) {
        pageNumber = isRefresh ? 0 : pageNumber + 1;
    }

}
