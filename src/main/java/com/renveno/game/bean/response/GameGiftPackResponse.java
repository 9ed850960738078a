/*
 * Serializable gift pack record: begin, create and end times, a GifPackType category, condition
 * and content text, function and game fields, names, a remark, a serial number and three flags.
 * Two accessor pairs share one field each, so either name of a pair reads or writes the same
 * value.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.emums.GifPackType;

import java.io.Serializable;

public class GameGiftPackResponse implements Serializable {

    /**
     * beginTime : 1665203674941
     * category : WECHAT
     * condition :
     * content : dfdsf
     * createTime : 1665203694956
     * endTime : 0
     * function :
     * gameGiftBagName :
     * gameIcon :
     * gameId :
     * id : e8d4058a464b4e7fd0271fc8983d63c1
     * name : direct
     * remark :
     * type : true
     */

    private long beginTime;
    private GifPackType category;
    private String condition;
    private String content;
    private long createTime;
    /**
     * endTime reads 0 both when never set and when the source gives 0, as in the sample, so 0
     * alone cannot tell the two apart.
     */
    private long endTime;
    private String function;
    private String gameGiftBagName;
    private String gameIcon;
    private String gameId;
    private String gameName;
    private String id;
    private String name;
    private String remark;
    private boolean type; //标识是否领取 true->可以领取，false->不能领取
    private String giftPackSn;
    private boolean isGet;//是否领取
    private boolean hasCondition;//是否有领取条件 true:有条件，false:无条件

    public long getBeginTime() {
        return beginTime;
    }

    public GifPackType getCategory() {
        return category;
    }

    public String getCondition() {
        return condition;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getFunction() {
        return function;
    }

    public String getGameGiftBagName() {
        return gameGiftBagName;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    /**
     * Returns the same giftPackSn field as getGiftPackSn.
     */
    public String getGiftBagSn() {
        return giftPackSn;
    }

    public String getGiftPackSn() {
        return giftPackSn;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Returns the same type field as isType; either name reads the claim flag described at the
     * field.
     */
    public boolean getType() {
        return type;
    }

    /**
     * Reads isGet, which is written through setGet; it is separate from type, and nothing here
     * keeps the two in step.
     */
    public boolean isGet() {
        return isGet;
    }

    /**
     * Raw flag; condition holds the text, and nothing here checks that the text is non-empty when
     * this flag is true.
     */
    public boolean isHasCondition() {
        return hasCondition;
    }

    public boolean isType() {
        return type;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public void setCategory(GifPackType category) {
        this.category = category;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setGameGiftBagName(String gameGiftBagName) {
        this.gameGiftBagName = gameGiftBagName;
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

    public void setGet(boolean get) {
        isGet = get;
    }

    /**
     * Writes the same giftPackSn field as setGiftPackSn, so only the later call counts; for
     * example setGiftBagSn("A") then setGiftPackSn("B") leaves B for both getters.
     */
    public void setGiftBagSn(String giftBagSn) {
        this.giftPackSn = giftBagSn;
    }

    public void setGiftPackSn(String giftPackSn) {
        this.giftPackSn = giftPackSn;
    }

    public void setHasCondition(boolean hasCondition) {
        this.hasCondition = hasCondition;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
