/*
 * Holds a game's base info: id and name, media URLs, discount rates, score, start time, tags,
 * download details and a state flag. The two discount getters derive their values by scaling the
 * stored rate by ten and passing it to DoubleClickUtil.getTwoDecimal, and the two list getters
 * replace a null list with a new empty one. Several fields have getters but no setter, among them
 * name, icon, cover, scores, mediaType and both discounts.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.utils.DoubleClickUtil;

import java.util.ArrayList;
import java.util.List;

//游戏基础信息
public class GameBaseInfoResponse {

    /**
     * id : 096bbb26792b40638891dea9c92d888a
     * name : 游戏1-95-1
     * categoryList : ["测试分类1-8"]
     * scores : 0
     * gameStartTime : 2022-10-01 00:00:00
     * tags : ["标签4","测试标签4"]
     * mediaType : VIDEO
     * recommendReasons : 简述0
     */

    private String id;
    private String name;
    private List<String> categoryList;
    private String icon;
    private String videoUrl;
    /**
     * Both rates start at 0.0, so an unset rate reaches getTwoDecimal as 0.0 from its getter.
     */
    private double firstDiscount=0.0;
    private double renewalDiscount=0.0;
    private double scores;
    private String gameStartTime;
    /**
     * Stored as gameTags but read through getTags, with no setter; toString prints it under the
     * label tags.
     */
    private List<String> gameTags;
    private String cover;
    private GameMediaType mediaType;
    private String recommendReasons;
    private boolean hasShowCover;//标识是否显示封面
    private String apkUrl;
    private long startTimestamp;
    private long apkSize;
    private boolean state;
    private String packName;
    private String taskId;

    public long getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    /**
     * A null list is replaced by a new empty ArrayList on each call and not stored, so adding to
     * that result does not change this object; a non-null list is returned as the same reference.
     */
    public List<String> getCategoryList() {
        return categoryList == null ? new ArrayList<>() : categoryList;
    }

    public String getCover() {
        return cover;
    }

    //首充折扣
    public double getFirstDiscount() {
        // Multiplies the stored rate by ten before handing it to DoubleClickUtil.getTwoDecimal;
        // for example a stored 0.5 is passed on as 5.0.
        return DoubleClickUtil.getTwoDecimal(firstDiscount*10);
    }

    public String getGameStartTime() {
        return gameStartTime;
    }

    /**
     * Returns the raw flag, which stays false until setHasShowCover runs.
     */
    public boolean getHasShowCover() {
        return hasShowCover;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public GameMediaType getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public String getPackName() {
        return packName;
    }

    public String getRecommendReasons() {
        return recommendReasons;
    }

    //续充
    public double getRenewalDiscount() {
        // Same scaling as getFirstDiscount: the renewal rate times ten, so a stored 0.75 is passed
        // on as 7.5.
        return DoubleClickUtil.getTwoDecimal(renewalDiscount*10);
    }

    public double getScores() {
        return scores;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    /**
     * Same null handling as getCategoryList: a fresh empty list when gameTags is null.
     */
    public List<String> getTags() {
        return gameTags == null ? new ArrayList<>() : gameTags;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isState() {
        return state;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }

    public void setHasShowCover(boolean hasShowCover) {
        this.hasShowCover = hasShowCover;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setState(boolean state) {
        this.state = state;
    }


    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * The text omits the download fields, discounts, video URL and state; categoryList and
     * gameTags print as stored, so a null list shows as null here even though the getters return
     * an empty one.
     */
    @Override
    public String toString() {
        return "GameBaseInfoResponse{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", categoryList=" + categoryList +
                ", icon='" + icon + '\'' +
                ", scores=" + scores +
                ", gameStartTime='" + gameStartTime + '\'' +
                ", tags=" + gameTags +
                ", cover='" + cover + '\'' +
                ", mediaType=" + mediaType +
                ", recommendReasons='" + recommendReasons + '\'' +
                '}';
    }
}
