/*
 * Declares the game client's HTTP API as a Retrofit service interface: each method names one POST
 * endpoint and returns an RxJava Observable that emits the server's reply wrapped in BaseResBean.
 * A caller builds a request bean, calls the method on a Retrofit-made implementation and
 * subscribes; the typed payload inside the envelope is then read. The endpoints cover login and
 * accounts, the home feed, game details, comments, coupons, gift packs, welfare, orders and
 * payment, downloads, messages and the turn (wheel) features. The only shared state is the
 * BASE_URL constant, read once from ChannelHelper.
 */
package com.renveno.game.api;

import com.comm.lib.bean.BaseResBean;
import com.renveno.game.bean.NewestBean;
import com.renveno.game.bean.UpdateBean;
import com.renveno.game.bean.other.SmallProgramWxBean;
import com.renveno.game.bean.request.ActiveRequest;
import com.renveno.game.bean.request.BaseRequest;
import com.renveno.game.bean.request.DefaultCouponPlayerRequest;
import com.renveno.game.bean.request.GameApplyWelfareRequest;
import com.renveno.game.bean.request.GameCardGiveCoinsRequest;
import com.renveno.game.bean.request.GameCategoryRequest;
import com.renveno.game.bean.request.GameCommentLikesRequest;
import com.renveno.game.bean.request.GameCommentRequest;
import com.renveno.game.bean.request.GameCouponRequest;
import com.renveno.game.bean.request.GameDownloadAddRequest;
import com.renveno.game.bean.request.GameGiftPackRequest;
import com.renveno.game.bean.request.GameInfoDetailRequest;
import com.renveno.game.bean.request.GameMessageRequest;
import com.renveno.game.bean.request.GameOpeningTimeRequest;
import com.renveno.game.bean.request.GameOrderRequest;
import com.renveno.game.bean.request.GamePublishCommentRequest;
import com.renveno.game.bean.request.GamePublishReplyRequest;
import com.renveno.game.bean.request.GameReceiveCouponPackRequest;
import com.renveno.game.bean.request.GameRecommendRequest;
import com.renveno.game.bean.request.GameReplyLikesRequest;
import com.renveno.game.bean.request.GameReplyRequest;
import com.renveno.game.bean.request.GameRequest;
import com.renveno.game.bean.request.GameThemeRequest;
import com.renveno.game.bean.request.GameUidRequest;
import com.renveno.game.bean.request.GameUserCoinsRequest;
import com.renveno.game.bean.request.GameUserIDCardRequest;
import com.renveno.game.bean.request.GameUserOnlineRequest;
import com.renveno.game.bean.request.GameUserRequest;
import com.renveno.game.bean.request.GameUserWelfareRequest;
import com.renveno.game.bean.request.GameWelfareListResponse;
import com.renveno.game.bean.request.GameWelfareRequest;
import com.renveno.game.bean.request.HomeSaveHomeLog;
import com.renveno.game.bean.request.LoginMobileRequest;
import com.renveno.game.bean.request.ModifyPasswordRequest;
import com.renveno.game.bean.request.NewHomeRequest;
import com.renveno.game.bean.request.OrderStateRequest;
import com.renveno.game.bean.request.PagerRequest;
import com.renveno.game.bean.request.PlayerRecoveryRequest;
import com.renveno.game.bean.request.ReceiveGiftRequest;
import com.renveno.game.bean.request.ReceiveWelfareAdRequest;
import com.renveno.game.bean.request.RecordsRequest;
import com.renveno.game.bean.request.SDKTokenLoginRequest;
import com.renveno.game.bean.request.SmsCodeRequest;
import com.renveno.game.bean.request.SpecialTipsRequest;
import com.renveno.game.bean.request.TurnDetailRequest;
import com.renveno.game.bean.request.TurnRecoveryRequest;
import com.renveno.game.bean.request.cancelAccountRequest;
import com.renveno.game.bean.response.CancelAccountTipBean;
import com.renveno.game.bean.response.CancellationResponse;
import com.renveno.game.bean.response.ConfigEntity;
import com.renveno.game.bean.response.CouponRedemptionResponse;
import com.renveno.game.bean.response.GameAdWelfareResponse;
import com.renveno.game.bean.response.GameApplyWelfareResponse;
import com.renveno.game.bean.response.GameBannerResponse;
import com.renveno.game.bean.response.GameBaseInfoResponse;
import com.renveno.game.bean.response.GameBaseInfoResponseVo;
import com.renveno.game.bean.response.GameCategoryResponse;
import com.renveno.game.bean.response.GameCoinsLevel;
import com.renveno.game.bean.response.GameCommentResponse;
import com.renveno.game.bean.response.GameCouponPackResponse;
import com.renveno.game.bean.response.GameGiftPackResponse;
import com.renveno.game.bean.response.GameGiftPackThemeResponse;
import com.renveno.game.bean.response.GameHomeInfoResponse;
import com.renveno.game.bean.response.GameHotSearchResponse;
import com.renveno.game.bean.response.GameInfoResponse;
import com.renveno.game.bean.response.GameListMeltiDataResponse;
import com.renveno.game.bean.response.GameMemberCardResponse;
import com.renveno.game.bean.response.GameMenuResponse;
import com.renveno.game.bean.response.GameMessageResponse;
import com.renveno.game.bean.response.GameOpeningTimeResponse;
import com.renveno.game.bean.response.GameOrderLogResponse;
import com.renveno.game.bean.response.GamePlayerRecoveryResponse2;
import com.renveno.game.bean.response.GamePlayerRecoveryResponseAll;
import com.renveno.game.bean.response.GamePlayerResponse;
import com.renveno.game.bean.response.GameRankingListResponse;
import com.renveno.game.bean.response.GameRecommendResponse;
import com.renveno.game.bean.response.GameStartTestResponse;
import com.renveno.game.bean.response.GameThemePlayResponse;
import com.renveno.game.bean.response.GameThemeResponse;
import com.renveno.game.bean.response.GameUserCoinsRecordResponse;
import com.renveno.game.bean.response.GameUserCouponPackResponse;
import com.renveno.game.bean.response.GameUserCouponResponse;
import com.renveno.game.bean.response.GameUserGiftPackResponse;
import com.renveno.game.bean.response.GameUserMemberCardResponse;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.bean.response.GameUserWelfareInfoResponse;
import com.renveno.game.bean.response.GameUserWelfareListResponse;
import com.renveno.game.bean.response.GameVipResponse;
import com.renveno.game.bean.response.GameWelfareResponse;
import com.renveno.game.bean.response.HomeAdResponse;
import com.renveno.game.bean.response.HomeTurnListResponse;
import com.renveno.game.bean.response.IntegralRecordListResponse;
import com.renveno.game.bean.response.NoPlatCouponPaySpecialTipsResponse;
import com.renveno.game.bean.response.OrderStateResponse;
import com.renveno.game.bean.response.OssToken;
import com.renveno.game.bean.response.PlatformGoldTipResponse;
import com.renveno.game.bean.response.SavingMoneyCardBuyJiLuBean;
import com.renveno.game.bean.response.ScreenAdResponse;
import com.renveno.game.bean.response.TurnDetailResponse;
import com.renveno.game.bean.response.TurnDetailResponse2;
import com.renveno.game.bean.response.TurnListResponse;
import com.renveno.game.bean.response.TurnRecordListResponse;
import com.renveno.game.bean.response.UnReadsMessageBean;
import com.renveno.game.bean.response.realPersonResponse;
import com.renveno.game.bean.response.validateAmountResponse;
import com.renveno.game.bean.vo.CouponRedemptionTagVo;
import com.renveno.game.comm.ChannelHelper;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SAPI {

    /**
     * An interface field is implicitly public static final, so getCurrentServer() runs once, when
     * SAPI is initialized. If the current server changes after that, this constant still holds the
     * first value, and any client built from it keeps using the old host. If it is given to
     * Retrofit as the base URL and has a path part, that part must end with a slash, or Retrofit
     * rejects it.
     */
    String BASE_URL = ChannelHelper.getCurrentServer();


    /**
     * 抵折券的选择
     **/
    @POST("/game/api/coupon/V2/getPlatformCouponList")
    Observable<BaseResBean<CouponRedemptionResponse>> CouponRedemptionResponse(@Body GameCouponRequest request);

    /**
     * 点赞
     **/
    @POST("/game/api/comment/likesAndCancel")
    Observable<BaseResBean<Boolean>> commentLikeAndCancel(@Body GameCommentLikesRequest request);

    @POST("game/api/couponPack/getList")
    Observable<BaseResBean<GameCouponPackResponse>> couponPackGetList();

    /**
     * 获取抵折券选券机制页面标签信息
     **/
    @POST("game/api/coupon/getCouponTagList")
    Observable<BaseResBean<List<CouponRedemptionTagVo>>> coupongetCouponTagList();


    /**
     * 激活用户日志上传
     */
    @POST("/game/api/log/active")
    Observable<BaseResBean<String>> firstActive(@Body ActiveRequest request);

    /**
     * 活跃日志上报
     */
    @POST("game/api/log/firstActive")
    Observable<BaseResBean<String>> firstActive(@Body BaseRequest request);


    /**
     * 下载-新增
     */
    @POST("/game/api/download/download")
    Observable<BaseResBean<Boolean>> getAddDownload(@Body GameDownloadAddRequest request);

    /**
     * 支付宝下单
     */
    @POST("/game/api/payment/v2/appAliPay")
    Observable<BaseResBean<SmallProgramWxBean>> getAppAliPay(@Body GameOrderRequest request);

    /**
     * 微信小程序下单，微信app内支付
     */
    @POST("/game/api/payment/v2/appWXPay")
    Observable<BaseResBean<SmallProgramWxBean>> getAppWXPay(@Body GameOrderRequest request);

    /**
     * 获取首页轮播Banner
     */
    @POST("game/api/home/getBanners")
    Observable<BaseResBean<List<GameBannerResponse>>> getBanners();

    /**
     * 绑定手机号
     *
     * @param request 手机号，验证码
     * @return 成功或失败
     */
    @POST("/game/api/user/bindMobile")
    Observable<BaseResBean<Boolean>> getBindMobile(@Body LoginMobileRequest request);

    /**
     * 注销账号
     */
    @POST("/game/api/user/cancelAccount")
    Observable<BaseResBean<CancellationResponse>> getCancelAccount(@Body cancelAccountRequest request);

    /**
     * 注销账号条件判断
     */
    @POST("/game/api/user/getCancelAccountTip")
    Observable<BaseResBean<CancelAccountTipBean>> getCancelAccountTip();

    /**
     * 获取全部分类列表接口
     *
     * @return 分类列表
     */
    @POST("/game/api/category/getList")
    Observable<BaseResBean<List<GameCategoryResponse>>> getCategoryList();

    /**
     * 介绍页 获取某个分类的游戏列表-分页
     */
    @POST("/game/api/category/getPageList")
    Observable<BaseResBean<GameBaseInfoResponseVo>> getCategoryPageList(@Body GameCategoryRequest request);

    /**
     * 验证短信验证码
     *
     * @param request 手机号，验证码
     * @return 成功 or  失败
     */
    @POST("/game/api/user/checkSmsCode")
    Observable<BaseResBean<Boolean>> getCheckSmSCode(@Body LoginMobileRequest request);

    /**
     * 获取金币记录
     *
     * @param request 用户ID，事件类型，查询类型
     * @return 游戏币记录列表
     */
    @POST("/game/api/coins/getCoinsRecordList")
    Observable<BaseResBean<List<GameUserCoinsRecordResponse>>> getCoinsRecordList(@Body GameUserCoinsRequest request);

    /**
     * 根据评论ID 获取评论详情
     *
     * @param request ID
     * @return 评论详情
     */
    @POST("/game/api/comment/getCommentById")
    Observable<BaseResBean<GameCommentResponse>> getCommentById(@Body String request);

    /**
     * 获取评论列表
     *
     * @param request 游戏ID 用户ID形式
     */
    @POST("/game/api/comment/getComments")
    Observable<BaseResBean<List<GameCommentResponse>>> getComments(@Body GameCommentRequest request);

    /**
     * 相关配置信息接口
     */
    @POST("/game/api/config/getInfo")
    Observable<BaseResBean<ConfigEntity>> getConfig(@Body BaseRequest request);


    /**
     * 获取用户名下可用优惠券
     */
    @POST("/game/api/user/V2/coupon")
    Observable<BaseResBean<List<GameUserCouponResponse>>> getCouPon();

    /**
     * 领取礼包赠送的优惠券包
     */
    @POST("game/api/couponPack/receive")
    Observable<BaseResBean<String>> getCouponPackReceive(@Body GameReceiveCouponPackRequest request);


    /**
     * 获取默认优惠券用户信息
     */
    @POST("game/api/user/getDefaultCouponPlayer")
    Observable<BaseResBean<GamePlayerResponse>> getDefaultCouponPlayer(@Body DefaultCouponPlayerRequest request);

    /**
     * 下载-删除
     *
     * @param request 游戏ID
     */
    @POST("/game/api/download/delete")
    Observable<BaseResBean<Boolean>> getDeleteDownload(@Body String request);

    /**
     * 下载-查询我的下载列表
     */
    @POST("/game/api/download/getList")
    Observable<BaseResBean<List<GameBaseInfoResponse>>> getDownloadList(@Body PagerRequest request);

    /**
     * 意见反馈提交
     *
     * @param request 意见反馈内容
     */
    @POST("/game/api/feedback/create")
    Observable<BaseResBean<Boolean>> getFeedBack(@Body String request);

    /**
     * 某个主题列表查询
     */
    @POST("/game/api/gameInfo/findByThemeIdPage")
    Observable<BaseResBean<GameListMeltiDataResponse>> getFindByThemeIdPage(@Body GameThemeRequest request);

    /**
     * 某个游戏里的可领取优惠券查询
     *
     * @param request 游戏ID
     */
    @POST("/game/api/coupon/getList")
    Observable<BaseResBean<List<GameUserCouponResponse>>> getGameCouponList(@Body GameCouponRequest request);

    /*
     * -----------------------------礼包--------------------------
     */

    /**
     * 领取礼包
     *
     * @param request 游戏ID 礼包ID
     */
    @POST("/game/api/giftpack/receive")
    Observable<BaseResBean<String>> getGameGiftPack(@Body GameGiftPackRequest request);

    /**
     * 获取礼包列表
     *
     * @param request 游戏ID
     */
    @POST("/game/api/giftpack/getList")
    Observable<BaseResBean<List<GameGiftPackResponse>>> getGameGiftPackList(@Body GameGiftPackRequest request);

    /**
     * 游戏详情页
     *
     * @param request gameID
     */
    @POST("/game/api/gameInfo/getDetailsNew")
    Observable<BaseResBean<GameInfoResponse>> getGameInfoWithGameID(@Body GameInfoDetailRequest request);

    /**
     * 获取游戏的关联推荐
     *
     * @param request gameId
     */
    @POST("/game/api/gameInfo/v2/getRecommends")
    Observable<BaseResBean<List<GameRecommendResponse>>> getGameRecommends(@Body GameRecommendRequest request);

    /**
     * 游戏开测列表-分页
     */
    @POST("/game/api/gameInfo/getGameTestList")
    Observable<BaseResBean<List<GameStartTestResponse>>> getGameTestList(@Body PagerRequest request);

    /**
     * VIP等级
     */
    @POST("/game/api/vip/getList")
    Observable<BaseResBean<List<GameVipResponse>>> getGameVIPList(@Body String request);

    /**
     * 我的-游戏礼包
     */
    @POST("/game/api/user/giftpack")
    Observable<BaseResBean<List<GameUserGiftPackResponse>>> getGifPack();

    /**
     * 获取具体的礼包信息
     *
     * @param request Id    GameID    礼包ID
     */
    @POST("/game/api/giftpack/getInfo")
    Observable<BaseResBean<GameGiftPackResponse>> getGiftPackInfo(@Body GameGiftPackRequest request);

    /**
     * 通过唯一标识获取广告信息(含引导图及跳转信息)
     */
    @POST("game/api/adInfo/getHomeAd")
    Observable<BaseResBean<HomeAdResponse>> getHomeAd(@Body BaseRequest request);

    /**
     * 首页全部信息
     */
    @POST("/game/api/home/getAllInfo")
    Observable<BaseResBean<GameHomeInfoResponse>> getHomeAllInfo();

    /**
     * 导航栏
     */
    @POST(" /game/api/home/getMenus")
    Observable<BaseResBean<List<GameMenuResponse>>> getHomeMenus();

    /**
     * 获取首页精选场景列表
     */
    @POST("game/api/home/getHomeRecommendPlays")
    Observable<BaseResBean<List<GameThemePlayResponse>>> getHomeRecommendPlays();

    /**
     * 获取首页精选场景游戏列表
     */
    @POST("/game/api/home/getHomeRecommendPlays")
    Observable<BaseResBean<GameListMeltiDataResponse>> getHomeRecommendPlays(@Body GameThemeRequest request);

    /**
     * 首页转盘列表
     */
    @POST("game/api/turn/list")
    Observable<BaseResBean<HomeTurnListResponse>> getHomeTurnList();

    /**
     * 首页热搜游戏和标签
     */
    @POST("/game/api/home/getHotGameAndCategory")
    Observable<BaseResBean<GameHotSearchResponse>> getHotGameAndCategory();

    /**
     * 安装
     */
    @POST("/game/api/download/install")
    Observable<BaseResBean<Boolean>> getInstall(@Body String request);

    /**
     * 转盘积分记录
     */
    @POST("game/api/turn/getIntegralRecordList")
    Observable<BaseResBean<List<IntegralRecordListResponse>>> getIntegralRecordList(@Body PagerRequest request);

    /**
     * 用户等级列表
     */
    @POST("/game/api/coins/getLevelList")
    Observable<BaseResBean<List<GameCoinsLevel>>> getLevelList();

    /**
     * 请求会员卡赠送最大金额
     */
    @POST("/game/api/memberCard/getMaxAmount")
    Observable<BaseResBean<String>> getMaxAmount();

    /**
     * 领取复活卡和首充卡
     */
    @POST("/game/api/memberCard/v2/getList")
    Observable<BaseResBean<GameMemberCardResponse>> getMemberCardList();

    /**
     * 首页菜单
     */
    @POST("game/api/home/getMenus")
    Observable<BaseResBean<List<GameBannerResponse>>> getMenus();

    /**
     * 消息记录
     *
     * @param request id
     */
    @POST("/game/api/message/getMessages")
    Observable<BaseResBean<List<GameMessageResponse>>> getMessages(@Body GameMessageRequest request);

    /**
     * 手机号短信登录接口
     *
     * @param request 手机号，短信验证码
     * @return 用户信息
     */
    @POST("game/api/mobileLogin")
    Observable<BaseResBean<GameUserResponse>> getMobileLogin(@Body LoginMobileRequest request);

    /**
     * 修改头像接口
     */
    @POST("/game/api/user/modifyHeadPortrait")
    Observable<BaseResBean<String>> getModifyHeadPortrait(@Body GameUserRequest request);

    /**
     * 修改昵称
     *
     * @param request 用户uid 昵称
     */
    @POST("/game/api/user/modifyNickname")
    Observable<BaseResBean<Boolean>> getModifyNickname(@Body GameUserRequest request);

    /**
     * 修改是否在线显示
     *
     * @param request 用户id 是否
     * @return 成功失败
     */
    @POST("/game/api/user/modifyOnlineIsShow")
    Observable<BaseResBean<Boolean>> getModifyOnlineIsShow(@Body GameUserOnlineRequest request);

    /**
     * 修改密码
     *
     * @param request 游戏ID 旧密码 新密码
     */
    @POST("game/api/user/modifyPassword")
    Observable<BaseResBean<Boolean>> getModifyPassword(@Body ModifyPasswordRequest request);

    /**
     * 我的-我关注的游戏
     */
    @POST("/game/api/user/myFlollowGames")
    Observable<BaseResBean<List<GameBaseInfoResponse>>> getMyFlollowGames(@Body PagerRequest request);

    /**
     * 我的玩过或者在玩游戏列表
     */
    @POST("/game/api/user/myPlayGames")
    Observable<BaseResBean<List<GamePlayerResponse>>> getMyPlayGames();


    /**
     * 我的-我的预约游戏
     */
    @POST("/game/api/user/mySubscribeGames")
    Observable<BaseResBean<List<GameBaseInfoResponse>>> getMySubscribeGames(@Body PagerRequest request);

    /**
     * 首页配置
     */
    @POST("/game/api/home/getNewHome")
    Observable<BaseResBean<GameHomeInfoResponse>> getNewHome(@Body NewHomeRequest request);

    /**
     * 版本更新检查
     */
    @POST("/game/api/appVer/getNewVersion")
    Observable<BaseResBean<UpdateBean>> getNewVersion(@Body BaseRequest request);

    /**
     * 首页-公告 获取最新的公告
     */
    @POST("game/api/notice/getNewest")
    Observable<BaseResBean<NewestBean>> getNewest();

    /**
     * 可领取的抵现抵折券使用特殊说明
     */
    @POST("/game/api/gameInfo/getNoPlatCouponPaySpecialTips")
    Observable<BaseResBean<NoPlatCouponPaySpecialTipsResponse>> getNoPlatCouponPaySpecialTips();

    /**
     * 非平台币支付特殊提示语接口
     */
    @POST("game/api/gameInfo/getNoPlatPaySpecialTips")
    Observable<BaseResBean<PlatformGoldTipResponse>> getNoPlatPaySpecialTips(@Body SpecialTipsRequest request);

    /**
     * 获取未查看的已领取优惠券包
     */
    @POST("game/api/couponPack/getNoReceives")
    Observable<BaseResBean<GameUserCouponPackResponse>> getNoReceives();

    /**
     * 一键登录
     */
    @POST("game/api/oneClickLogin")
    Observable<BaseResBean<GameUserResponse>> getOneClickLogin(@Body LoginMobileRequest request);

    /**
     * 通过唯一标识获取开屏广告信息(含引导图及跳转信息)
     */
    @POST("game/api/adInfo/getOpenScreenAd")
    Observable<BaseResBean<ScreenAdResponse>> getOpenScreenAd(@Body BaseRequest request);

    /**
     * 开服时间查询
     */
    @POST("/game/api/gameInfo/v2/getOpeningTimes")
    Observable<BaseResBean<GameOpeningTimeResponse>> getOpenServerTime(@Body String request);

    /**
     * 获取开服中的游戏列表
     */
    @POST("/game/api/gameInfo/getOpeningServerGameList")
    Observable<BaseResBean<List<GameBaseInfoResponse>>> getOpeningServerGameList(@Body GameOpeningTimeRequest request);

    /**
     * 获取订单状态
     */
    @POST("/game/api/order/getState")
    Observable<BaseResBean<OrderStateResponse>> getOrderState(@Body OrderStateRequest request);

    /**
     * 获取oss的sts临时token
     */
    @POST("/game/api/other/ossToken")
    Observable<BaseResBean<OssToken>> getOssToken();

    /**
     * 创建订单
     */
    @POST("/game/api/order/create")
    Observable<BaseResBean<String>> getPayCreate(@Body GameOrderRequest request);

    /**
     * 支付前获取token
     */
    @POST("/game/api/order/getToken")
    Observable<BaseResBean<String>> getPayToken();

    /**
     * 王者回收卡角色列表
     */
    @POST("/game/api/player/list")
    Observable<BaseResBean<GamePlayerRecoveryResponseAll>> getPlayerList();

    /**
     * 王者回收卡回收
     */
    @POST("game/api/player/recovery")
    Observable<BaseResBean<String>> getPlayerRecovery(@Body PlayerRecoveryRequest request);


    /**
     * 王者回收卡回收记录
     */
    @POST("game/api/player/recoveryRecord")
    Observable<BaseResBean<List<GamePlayerRecoveryResponse2>>> getPlayerRecoveryrecordList();

    /**
     * 王者回收卡兑换
     */
    @POST("game/api/player/redeem")
    Observable<BaseResBean<String>> getPlayerRedeem(@Body PlayerRecoveryRequest request);

    /**
     * 转盘兑换
     */
    @POST("game/api/player/turn")
    Observable<BaseResBean<String>> getPlayerTurn(@Body TurnDetailRequest request);

    /**
     * 游戏排行榜列表
     */
    @POST("/game/api/rankingList/getRankingList")
    Observable<BaseResBean<List<GameRankingListResponse>>> getRankingGameList();

    /**
     * 获取复购的会员卡列表
     */
    @POST("/game/api/memberCard/v2/getReBuyList")
    Observable<BaseResBean<GameUserMemberCardResponse>> getReBuyList();

    /**
     * 实名认证
     */
    @POST("/game/api/user/realPerson")
    Observable<BaseResBean<realPersonResponse>> getRealPerson(@Body GameUserIDCardRequest request);

    /**
     * 会员卡领币
     */
    @POST("/game/api/coins/receiveCoins")
    Observable<BaseResBean<Boolean>> getReceiveCoins(@Body GameCardGiveCoinsRequest request);

    /**
     * This sits with the other "game/api/turn/" calls, such as getTurnDetail, getTurnGifts and
     * getTurnRecovery, and uses the same relative-path form, so it follows whatever path prefix
     * the base URL has. The request bean is sent as the JSON body. The reply's payload is typed
     * only as a String inside BaseResBean, so callers must read success or failure from the
     * envelope and not from a typed result.
     */
    @POST("game/api/turn/receiveGift")
    Observable<BaseResBean<String>> getReceiveGift(@Body ReceiveGiftRequest request);

    /**
     * 购买会员卡记录
     */
    @POST("/game/api/memberCard/getReceiveRecord")
    Observable<BaseResBean<List<SavingMoneyCardBuyJiLuBean>>> getReceiveRecord(@Body PagerRequest request);

    /**
     * 获取充值记录列表
     */
    @POST("game/api/order/getRecords")
    Observable<BaseResBean<List<GameOrderLogResponse>>>   getRecords(@Body RecordsRequest request);

    /**
     * 获取评论回复列表
     *
     * @param request 评论ID 用户ID形式
     */
    @POST("/game/api/comment/getReplys")
    Observable<BaseResBean<List<GameCommentResponse.ReplyListBean>>> getReplys(@Body GameReplyRequest request);

    /**
     * SDK token登录
     */
    @POST("game/api/tokenLogin")
    Observable<BaseResBean<GameUserResponse>> getSDKTokenLogin(@Body SDKTokenLoginRequest request);

    /**
     * 游戏名搜索
     *
     * @param request 关键词组
     */
    @POST("/game/api/gameInfo/searchGames")
    Observable<BaseResBean<List<GameBaseInfoResponse>>> getSearchGame(@Body String request);

    /**
     * 获取短信验证码
     */
    @POST("game/api/getSmsCode")
    Observable<BaseResBean<Boolean>> getSmsCode(@Body SmsCodeRequest request);

    /**
     * 标签游戏
     *
     * @param request 标签id
     */
    @POST("/game/api/home/getThemeGames")
    Observable<BaseResBean<GameListMeltiDataResponse>> getThemeGames(@Body GameThemeRequest request);

    /**
     * 礼包首页获取的礼包类型及标题
     */
    @POST("game/api/giftpack/getThemeGift")
    Observable<BaseResBean<GameGiftPackThemeResponse>> getThemeGift();

    /**
     * 标签主题
     */
    @POST("game/api/home/getThemes")
    Observable<BaseResBean<List<GameThemeResponse>>> getThemes();

    /**
     * 转盘详情查询
     *
     * @param request id
     */
    @POST("game/api/turn/getDetail")
    Observable<BaseResBean<TurnDetailResponse>> getTurnDetail(@Body TurnDetailRequest request);

    /**
     * 转盘奖励列表
     */
    @POST("game/api/turn/getTurnGifts")
    Observable<BaseResBean<List<TurnDetailResponse2>>> getTurnGifts();

    /**
     * 转盘页
     */
    @POST("game/api/player/turnList")
    Observable<BaseResBean<TurnListResponse>> getTurnList();

    /**
     * 获取转盘回收记录
     */
    @POST("game/api/player/turnRecordList")
    Observable<BaseResBean<List<TurnRecordListResponse>>> getTurnRecordList();

    /**
     * 转盘回收
     */
    @POST("game/api/turn/exchange")
    Observable<BaseResBean<String>> getTurnRecovery(@Body TurnRecoveryRequest request);

    /**
     * 用户名兑换
     */
    @POST("game/api/player/turnRedeem")
    Observable<BaseResBean<String>> getTurnRedeem(@Body TurnDetailRequest request);

    /**
     * 账号登录接口
     *
     * @param request 游戏ID 密码 guid
     */
    @POST("game/api/accountLogin")
    Observable<BaseResBean<GameUserResponse>> getUidLogin(@Body GameUidRequest request);

    /**
     * Uid快速注册
     */
    @POST("/game/api/fastRegister")
    Observable<BaseResBean<GameUserResponse>> getUidRegister(@Body GameUidRequest request);

    /**
     * 未读的消息
     */
    @POST("/game/api/message/getUnReads")
    Observable<BaseResBean<UnReadsMessageBean>> getUnReads();

    /**
     * 领取优惠券
     *
     * @param request 游戏ID 优惠券ID
     */
    @POST("/game/api/coupon/receive")
    Observable<BaseResBean<GameUserCouponResponse>> getUniqueGameCoupon(@Body GameCouponRequest request);

    /**
     * V2 领取优惠券
     */
    @POST("/game/api/coupon/V2/receive")
    Observable<BaseResBean<GameUserCouponResponse>> getUniqueGameCouponV2(@Body GameCouponRequest request);

    /**
     * 获取用户信息
     */
    @POST("game/api/user/getInfo")
    Observable<BaseResBean<GameUserResponse>> getUserInfo();

    /**
     * 我的游戏角色列表
     */
    @POST("/game/api/user/myPlayer")
    Observable<BaseResBean<List<GamePlayerResponse>>> getUserPlayer(@Body GameRequest request);

    /**
     * 获取用户史记福利
     */
    @POST("/game/api/welfare/getUserWelfareInfo")
    Observable<BaseResBean<GameUserWelfareInfoResponse>> getUserWelfareInfo(@Body GameUserWelfareRequest request);

    /**
     * 用户史记福利列表
     */
    @POST("/game/api/welfare/getUserWelfareList")
    Observable<BaseResBean<List<GameUserWelfareListResponse>>> getUserWelfareList(@Body GameWelfareRequest request);

    /**
     * 待领取福利申请金额校验
     */
    @POST("/game/api/welfare/validateAmount")
    Observable<BaseResBean<validateAmountResponse>> getValidateAmount(@Body GameApplyWelfareRequest request);

    /**
     * 获取语音验证码
     */
    @POST("game/api/getVmsCode")
    Observable<BaseResBean<Boolean>> getVmsCode(@Body SmsCodeRequest request);

    /**
     * 获取福利列表
     */
    @POST("/game/api/welfare/getList")
    Observable<BaseResBean<List<GameWelfareListResponse>>> getWelfare(@Body GameWelfareRequest request);

    /**
     * 领取福利广告 福利标识获取广告列表信息
     */
    @POST("game/api/adInfo/getWelfareAds")
    Observable<BaseResBean<List<ScreenAdResponse>>> getWelfareAds(@Body BaseRequest request);

    /**
     * 获取福利申请
     */
    @POST("/game/api/welfare/apply")
    Observable<BaseResBean<GameApplyWelfareResponse>> getWelfareApply(@Body GameApplyWelfareRequest request);

    /**
     * 获取福利详情
     */
    @POST("/game/api/welfare/getInfo")
    Observable<BaseResBean<GameWelfareResponse>> getWelfareInfo(@Body GameWelfareRequest request);

    /**
     * [游客]编号
     */
    @POST("/game/api/getAccount")
    Observable<BaseResBean<String>> getuid();

    /**
     * 我的全部在玩游戏列表
     */
    @POST("/game/api/user/myAllPlayGames")
    Observable<BaseResBean<List<GamePlayerResponse>>> myAllPlayGames();

    /**
     * 评论提交
     *
     * @param request 游戏ID 分数
     */
    @POST("/game/api/comment/publish")
    Observable<BaseResBean<Boolean>> publishComment(@Body GamePublishCommentRequest request);

    /**
     * 回复提交
     *
     * @param request 评论ID 回复内容
     */
    @POST("/game/api/comment/reply")
    Observable<BaseResBean<Boolean>> publishReply(@Body GamePublishReplyRequest request);

    /**
     * 领取平台优惠券
     *
     * @param request 游戏ID 优惠券ID 游戏角色ID 服务器ID
     */
    @POST("/game/api/coupon/V2/receivePlatformCoupon")
    Observable<BaseResBean<GameUserCouponResponse>> receivePlatformCoupon(@Body GameCouponRequest request);

    /**
     * 领取福利广告
     */
    @POST("game/api/adInfo/receiveWelfareAd")
    Observable<BaseResBean<GameAdWelfareResponse>> receiveWelfareAd(@Body ReceiveWelfareAdRequest request);

    /**
     * 回复点赞
     *
     * @param request 用户ID 评论ID
     */
    @POST("/game/api/comment/replyLikesOrCancel")
    Observable<BaseResBean<Boolean>> replyLikesOrCancel(@Body GameReplyLikesRequest request);

    /**
     * 保存默认优惠券用户服务器信息
     */
    @POST("game/api/user/saveDefaultCouponPlayer")
    Observable<BaseResBean<String>> saveDefaultCouponPlayer(@Body DefaultCouponPlayerRequest request);

    /**
     * 保存日志接口
     */
    @POST("game/api/home/saveHomeLog")
    Observable<BaseResBean<String>> saveHomeLog(@Body HomeSaveHomeLog request);


    /**
     * 关注游戏/取消关注
     */
    @POST("/game/api/gameInfo/followAndCancel")
    Observable<BaseResBean<Boolean>> updateFollowStatus(@Body String request);

    /**
     * 预约游戏/取消预约
     */
    @POST("/game/api/gameInfo/subscribeAndCancel")
    Observable<BaseResBean<Boolean>> updateSubScribeStatus(@Body String request);


}
