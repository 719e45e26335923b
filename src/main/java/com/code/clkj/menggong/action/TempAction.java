/*
 * Declares the app's HTTP API as Retrofit method stubs: each method is a POST to a relative path,
 * and calling one returns an rx Observable that sends the request when subscribed and parses the
 * reply into the declared response class. Form-encoded methods send each @Field as a name=value
 * pair, turning int and Long arguments into decimal text; a null argument leaves that field out.
 * Many account calls pass museId, musePassword and moexOlineTag together, but some private calls
 * omit moexOlineTag. Lists page differently by endpoint: page/pageSize, currentPage/pageSize, page
 * alone, or giftoffset.
 */
package com.code.clkj.menggong.action;

import com.code.clkj.menggong.bean.OrderDetail;
import com.code.clkj.menggong.response.RespActAddress;
import com.code.clkj.menggong.response.RespActAddressDetails;
import com.code.clkj.menggong.response.RespActPassWord;
import com.code.clkj.menggong.response.RespActPhone;
import com.code.clkj.menggong.response.RespActRegister;
import com.code.clkj.menggong.response.RespActgetMessagePage;
import com.code.clkj.menggong.response.RespCahtRoom;
import com.code.clkj.menggong.response.RespCheckBalance;
import com.code.clkj.menggong.response.RespCheckLS;
import com.code.clkj.menggong.response.RespCommentList;
import com.code.clkj.menggong.response.RespConsumOrder;
import com.code.clkj.menggong.response.RespGetAchorApplyStatus;
import com.code.clkj.menggong.response.RespGetAlipayInfo;
import com.code.clkj.menggong.response.RespGetAreaFirst;
import com.code.clkj.menggong.response.RespGetAreaSecond;
import com.code.clkj.menggong.response.RespGetAverPage;
import com.code.clkj.menggong.response.RespGetDynamicLikes;
import com.code.clkj.menggong.response.RespGetHelpList;
import com.code.clkj.menggong.response.RespGetMuseOrderBuy;
import com.code.clkj.menggong.response.RespGetMuseToken;
import com.code.clkj.menggong.response.RespGetRoomDynamicPage;
import com.code.clkj.menggong.response.RespGetSearchByKey;
import com.code.clkj.menggong.response.RespGetWxpayInfo;
import com.code.clkj.menggong.response.RespGetynamicPage;
import com.code.clkj.menggong.response.RespGiftList;
import com.code.clkj.menggong.response.RespGradRed;
import com.code.clkj.menggong.response.RespLiveUser;
import com.code.clkj.menggong.response.RespMyAttention;
import com.code.clkj.menggong.response.RespMyFriendsList;
import com.code.clkj.menggong.response.RespMyuserList;
import com.code.clkj.menggong.response.RespNearLive;
import com.code.clkj.menggong.response.RespPayOrder;
import com.code.clkj.menggong.response.RespPersonalDataActivity;
import com.code.clkj.menggong.response.RespQueryAppOrderPayMentType;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.response.RespQueryCanLivingRoom;
import com.code.clkj.menggong.response.RespQueryMallGoodsDetail;
import com.code.clkj.menggong.response.RespQueryMallGoodsPage;
import com.code.clkj.menggong.response.RespQueryMgooCommentPage;
import com.code.clkj.menggong.response.RespQueryRoom;
import com.code.clkj.menggong.response.RespQueryRoomIndex;
import com.code.clkj.menggong.response.RespQueryRoomMoreList;
import com.code.clkj.menggong.response.RespReceiveGift;
import com.code.clkj.menggong.response.RespSaveDynamic;
import com.code.clkj.menggong.response.RespSaveDynamicLike;
import com.code.clkj.menggong.response.RespSaveEpurse;
import com.code.clkj.menggong.response.RespSaveEpurseOrder;
import com.code.clkj.menggong.response.RespSaveMallOrder;
import com.code.clkj.menggong.response.RespSendGift;
import com.code.clkj.menggong.response.RespShowBankCard;
import com.code.clkj.menggong.response.RespShowHistory;
import com.code.clkj.menggong.response.RespToConfirmOrder;
import com.code.clkj.menggong.response.RespgetCheckList;
import com.code.clkj.menggong.response.RespgetGiftBalance;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.lf.tempcore.tempResponse.ResponseLoginInfo;
import com.lf.tempcore.tempResponse.TempResponse;
import com.squareup.okhttp.RequestBody;

import java.util.Map;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PartMap;
import rx.Observable;

// 接口: 带登录凭证 (museId + musePassword) 的走 app/private, 其余 app/public
public interface TempAction {

    /**
     * Sends the account name and login password as plain form fields and parses the reply into the
     * shared library's login response type rather than one of the app's own response classes.
     */
    @FormUrlEncoded
    @POST("app/public/member/userLogin.do")
    Observable<ResponseLoginInfo> userLogin(@Field("museUserName") String museUserName, @Field("musePassword") String musePassword);

    // 注册验证码
    @FormUrlEncoded
    @POST("app/public/member/registerCode.do")
    Observable<TempResponse> registerCode(@Field("phone") String phone);

    /**
     * The seven arguments map one-to-one onto form fields, so swapping two String arguments
     * silently swaps their values. museCode carries the code the user got from registerCode, and
     * museImage is plain text, not a file part.
     */
    @FormUrlEncoded
    @POST("app/public/member/appUserRegister.do")
    Observable<RespActRegister> appUserRegister(
            @Field("museUserName") String museUserName, @Field("musePassword") String musePassword,
            @Field("museCode") String museCode, @Field("museRecommended") String museRecommended,
            @Field("museImage") String museImage, @Field("museSex") String museSex,
            @Field("museNickName") String museNickName);

    // 找回密码/支付密码验证码
    @FormUrlEncoded
    @POST("app/public/member/sendForgetCode.do")
    Observable<TempResponse> sendForgetCode(@Field("phone") String phone);

    // 忘记登录密码
    @FormUrlEncoded
    @POST("app/public/member/doForget.do")
    Observable<TempResponse> doForget(
            @Field("museUserName") String museUserName, @Field("code") String code,
            @Field("musePassword") String musePassword);

    // 不带 musePassword, 服务端核对 museOldPwd
    @FormUrlEncoded
    @POST("app/public/member/resetLoginPwd.do")
    Observable<TempResponse> resetLoginPwd(
            @Field("museId") String museId, @Field("museOnlineTag") String museOnlineTag,
            @Field("museOldPwd") String museOldPwd, @Field("musePwd") String musePwd);

    // 退出登录
    @FormUrlEncoded
    @POST("app/private/member/updateLoginById.do")
    Observable<TempResponse> updateLoginById(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * The argument order is lng then lat, the reverse of queryRoomList and queryCanLivingRoom.
     * Both coordinates are strings, so their number format is decided by the caller.
     */
    @FormUrlEncoded
    @POST("app/private/member/saveLatLng.do")
    Observable<TempResponse> saveLatLng(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("lng") String lng, @Field("lat") String lat);

    /**
     * Takes only the three session fields and returns the server's token wrapped in
     * RespGetMuseToken.
     */
    @FormUrlEncoded
    @POST("app/private/member/getMuseToken.do")
    Observable<RespGetMuseToken> getMuseToken(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Fetches the caller's own profile, identified only by the session fields, with no target-user
     * argument.
     */
    @FormUrlEncoded
    @POST("app/private/member/queryMemberInfoById.do")
    Observable<RespPersonalDataActivity> queryMemberInfoById(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Every profile field is sent on each call, so a caller that passes null for one leaves it out
     * of the form rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("app/private/member/updateMember.do")
    Observable<TempResponse> updateMember(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("museNickName") String museNickName,
            @Field("museAddress") String museAddress, @Field("museBirthday") String museBirthday,
            @Field("museSex") String museSex, @Field("museSignature") String museSignature,
            @Field("museImage") String museImage, @Field("height") String height, @Field("weight") String weight);

    /**
     * Unlike most private member calls, this one sends no moexOlineTag and pages with page and
     * pageSize given as strings.
     */
    @FormUrlEncoded
    @POST("app/private/member/mySpreadList.do")
    Observable<RespMyuserList> mySpreadList(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Reports whether a payment password exists. The result decides whether setUserPayPwd or
     * resetPayPwd applies.
     */
    @FormUrlEncoded
    @POST("app/private/member/isSetPayPwd.do")
    Observable<RespActPassWord> isSetPayPwd(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Sends both moexOlineTag and museOnlineTag, two separate fields that the caller must fill
     * independently.
     */
    @FormUrlEncoded
    @POST("app/private/member/setUserPayPwd.do")
    Observable<TempResponse> setUserPayPwd(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("museOnlineTag") String museOnlineTag,
            @Field("musePayPwd") String musePayPwd);

    /**
     * Changes the payment password by sending the old and new values side by side. The caller's
     * login password travels alongside them in musePassword.
     */
    @FormUrlEncoded
    @POST("app/private/member/resetPayPwd.do")
    Observable<TempResponse> resetPayPwd(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("oldPayPwd") String oldPayPwd,
            @Field("newPayPwd") String newPayPwd);

    /**
     * Recovers the payment password with a phone number and a verification code instead of the old
     * payment password.
     */
    @FormUrlEncoded
    @POST("app/private/member/forgetUserPayPwd.do")
    Observable<TempResponse> forgetUserPayPwd(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("mobile") String mobile, @Field("code") String code,
            @Field("musePayPwd") String musePayPwd);

    @POST("app/public/area/getAreasFrist.do")
    Observable<RespGetAreaFirst> getAreasFrist();

    /**
     * Lists the sub-areas of the area whose id is passed as aId.
     */
    @FormUrlEncoded
    @POST("app/public/area/getAreasSecond.do")
    Observable<RespGetAreaSecond> getAreasSecond(@Field("aId") String aId);

    /**
     * Returns the children of aId. ActAddAddress starts at "0" and passes each chosen child's id
     * back in, until an empty result ends the chain.
     */
    @FormUrlEncoded
    @POST("app/public/area/queryAreaCity.do")
    Observable<RespQueryAreaCity> queryAreaCity(@Field("aId") String aId);

    /**
     * Sends a feedback title and body along with the three session fields.
     */
    @FormUrlEncoded
    @POST("app/private/system/saveFeedBack.do")
    Observable<TempResponse> saveFeedBack(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("opinionTitle") String opinionTitle,
            @Field("opinionContent") String opinionContent);

    /**
     * Takes no arguments and returns the contact details in RespActPhone.
     */
    @POST("app/public/system/contactInformation.do")
    Observable<RespActPhone> contactInformation();

    /**
     * Takes no arguments and returns the help entries.
     */
    @POST("app/public/system/getHelpList.do")
    Observable<RespGetHelpList> getHelpList();

    /**
     * Pages the caller's messages, with page and pageSize sent as text.
     */
    @FormUrlEncoded
    @POST("app/private/message/getMessagePage.do")
    Observable<RespActgetMessagePage> getMessagePage(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * page is an int, so it is always sent and cannot be left out the way a null String field can.
     * No pageSize is passed here.
     */
    @FormUrlEncoded
    @POST("app/private/address/addressList.do")
    Observable<RespActAddress> addressList(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("page") int page);

    /**
     * Loads one saved address by its msadId.
     */
    @FormUrlEncoded
    @POST("app/private/address/getAddress.do")
    Observable<RespActAddressDetails> getAddress(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("msadId") String msadId);

    /**
     * msadIsDefault is a flag string; ActAddAddress sends "1" when its checkbox is ticked and "0"
     * otherwise. The mobile number comes before the receiver name in the argument list.
     */
    @FormUrlEncoded
    @POST("app/private/address/saveAddress.do")
    Observable<TempResponse> saveAddress(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("msadMobileNo") String msadMobileNo,
            @Field("msadReceiverName") String msadReceiverName, @Field("msadAddrName") String msadAddrName,
            @Field("msadAddr") String msadAddr, @Field("msadIsDefault") String msadIsDefault);

    /**
     * Takes the same fields as saveAddress plus msadId, which sits just before msadIsDefault.
     * Callers copying a saveAddress call must insert it there.
     */
    @FormUrlEncoded
    @POST("app/private/address/updateAddress.do")
    Observable<TempResponse> updateAddress(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("msadMobileNo") String msadMobileNo,
            @Field("msadReceiverName") String msadReceiverName, @Field("msadAddrName") String msadAddrName,
            @Field("msadAddr") String msadAddr, @Field("msadId") String msadId,
            @Field("msadIsDefault") String msadIsDefault);

    /**
     * Removes the address identified by msadId.
     */
    @FormUrlEncoded
    @POST("app/private/address/deleteAddress.do")
    Observable<TempResponse> deleteAddress(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("msadId") String msadId);

    /**
     * Takes no arguments and returns the check list.
     */
    @POST("app/public/check/getCheckList.do")
    Observable<RespgetCheckList> getCheckList();

    /**
     * Posts a reservation with begin and end times as caller-formatted strings, plus a code and a
     * phone number.
     */
    @FormUrlEncoded
    @POST("app/private/check/saveCheckReserve.do")
    Observable<TempResponse> saveCheckReserve(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("mucrCkId") String mucrCkId,
            @Field("mucrBeginTime") String mucrBeginTime, @Field("mucrEndTime") String mucrEndTime,
            @Field("code") String code, @Field("mucrPhone") String mucrPhone);

    /**
     * Returns the wallet balance for the session user.
     */
    @FormUrlEncoded
    @POST("app/private/epurse/getMuseEpurse.do")
    Observable<RespCheckBalance> getMuseEpurse(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Pages the wallet log by page alone, with no page size.
     */
    @FormUrlEncoded
    @POST("app/private/epurse/getMuseEpurseLog.do")
    Observable<RespCheckLS> getMuseEpurseLog(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("page") String page);

    // 充值订单
    @FormUrlEncoded
    @POST("app/private/epurse/saveEpurseOrder.do")
    Observable<RespSaveEpurseOrder> saveEpurseOrder(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("payPrice") String payPrice);

    /**
     * Pages the saved bank cards by page only and sends no moexOlineTag.
     */
    @FormUrlEncoded
    @POST("app/private/epurse/getMuseBrank.do")
    Observable<RespShowBankCard> getMuseBrank(@Field("museId") String museId, @Field("musePassword") String musePassword, @Field("page") String page);

    /**
     * Stores a card from bank name, card number and holder name.
     */
    @FormUrlEncoded
    @POST("app/private/epurse/saveMuseBrank.do")
    Observable<TempResponse> saveMuseBrank(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("bankName") String bankName, @Field("cardNo") String cardNo, @Field("memberName") String memberName);

    // 提现
    @FormUrlEncoded
    @POST("app/private/epurse/saveWithdraw.do")
    Observable<TempResponse> saveWithdraw(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("mbanId") String mbanId,
            @Field("price") String price);

    /**
     * Fetches the data the client needs to start an Alipay payment.
     */
    @FormUrlEncoded
    @POST("app/private/pay/getAlipayInfo.do")
    Observable<RespGetAlipayInfo> getAlipayInfo(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Fetches the data the client needs to start a WeChat payment.
     */
    @FormUrlEncoded
    @POST("app/private/pay/getWxpayInfo.do")
    Observable<RespGetWxpayInfo> getWxpayInfo(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Returns the payment types the order flow offers.
     */
    @FormUrlEncoded
    @POST("app/private/pay/queryAppOrderPayMentType.do")
    Observable<RespQueryAppOrderPayMentType> queryAppOrderPayMentType(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    // payType 1 支付宝 2 微信 3 钱包(要 payPassword)
    @FormUrlEncoded
    @POST("app/private/pay/payOrder.do")
    Observable<RespPayOrder> payOrder(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("payType") String payType, @Field("mordNo") String mordNo, @Field("payTime") String payTime,
            @Field("outTradeNo") String outTradeNo, @Field("payPassword") String payPassword);

    /**
     * Takes no arguments and returns the full gift catalogue.
     */
    @POST("app/public/gift/queryGiftList.do")
    Observable<RespGiftList> queryGiftList();

    // 送礼物
    @FormUrlEncoded
    @POST("app/private/gift/saveConsumOrder.do")
    Observable<RespConsumOrder> saveConsumOrder(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("giftId") String giftId,
            @Field("number") String number, @Field("roomId") String roomId);

    /**
     * Pages sent-gift records by giftoffset instead of a page number.
     */
    @FormUrlEncoded
    @POST("app/private/gift/getGiftRecordOut.do")
    Observable<RespSendGift> getGiftRecordOut(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("giftoffset") String giftoffset);

    /**
     * Mirrors getGiftRecordOut for received gifts, with the same giftoffset paging.
     */
    @FormUrlEncoded
    @POST("app/private/gift/getGiftRecordIn.do")
    Observable<RespReceiveGift> getGiftRecordIn(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("giftoffset") String giftoffset);

    /**
     * Reads the gift balance that saveEpurse moves into the wallet.
     */
    @FormUrlEncoded
    @POST("app/private/gift/getGiftBalance.do")
    Observable<RespgetGiftBalance> getGiftBalance(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    // 礼物余额全部转入钱包
    @FormUrlEncoded
    @POST("app/private/gift/saveEpurse.do")
    Observable<RespSaveEpurse> saveEpurse(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Public lookup of one product by mgooId, needing no session fields.
     */
    @FormUrlEncoded
    @POST("app/public/mall/queryMallGoodsDetail.do")
    Observable<RespQueryMallGoodsDetail> queryMallGoodsDetail(@Field("mgooId") String mgooId);

    // 主播店铺商品分页
    @FormUrlEncoded
    @POST("app/public/mall/queryMallGoodsPage.do")
    Observable<RespQueryMallGoodsPage> queryMallGoodsPage(
            @Field("museId") String museId, @Field("currentPage") String currentPage,
            @Field("pageSize") String pageSize);

    /**
     * Pages a product's comments with currentPage and pageSize.
     */
    @FormUrlEncoded
    @POST("app/public/mall/queryMgooCommentPage.do")
    Observable<RespQueryMgooCommentPage> queryMgooCommentPage(
            @Field("mgooId") String mgooId, @Field("currentPage") String currentPage,
            @Field("pageSize") String pageSize);

    /**
     * Sends the product id and quantity before any order is saved, returning RespToConfirmOrder.
     */
    @FormUrlEncoded
    @POST("app/private/mall/toConfirmOrder.do")
    Observable<RespToConfirmOrder> toConfirmOrder(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("mgooId") String mgooId,
            @Field("modeNum") String modeNum);

    /**
     * Takes the same mgooId and modeNum as toConfirmOrder, plus a delivery address id and a
     * remark.
     */
    @FormUrlEncoded
    @POST("app/private/mall/saveMallOrder.do")
    Observable<RespSaveMallOrder> saveMallOrder(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("mgooId") String mgooId,
            @Field("modeNum") String modeNum, @Field("maorAddressId") String maorAddressId,
            @Field("mordRemark") String mordRemark);

    // comment 为 JSON {"mgcoOrderId":..,"mgcoContent":..}
    @FormUrlEncoded
    @POST("app/private/mall/saveMgooComment.do")
    Observable<TempResponse> saveMgooComment(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("comment") String comment);

    /**
     * Pages the caller's purchase orders with currentPage and pageSize.
     */
    @FormUrlEncoded
    @POST("app/private/order/getMuseOrderBuy.do")
    Observable<RespGetMuseOrderBuy> getMuseOrderBuy(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("currentPage") String currentPage,
            @Field("pageSize") String pageSize);

    /**
     * Parses the reply directly into the OrderDetail bean rather than a Resp wrapper class.
     */
    @FormUrlEncoded
    @POST("app/private/order/getOrderDetail.do")
    Observable<OrderDetail> getOrderDetail(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("mordId") String mordId);

    /**
     * Updates an order by mordId, sending both status and type as strings.
     */
    @FormUrlEncoded
    @POST("app/private/order/saveOrderStatus.do")
    Observable<TempResponse> saveOrderStatus(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("mordId") String mordId,
            @Field("status") String status, @Field("type") String type);

    /**
     * Takes no arguments and returns the advertising page data.
     */
    @POST("app/public/advertise/getAverPage.do")
    Observable<RespGetAverPage> getAverPage();

    /**
     * Takes no arguments and returns the room home-page data.
     */
    @POST("app/public/room/queryRoomIndex.do")
    Observable<RespQueryRoomIndex> queryRoomIndex();

    // type 1 热门 2 新星 3 推荐
    @FormUrlEncoded
    @POST("app/public/room/queryRoomMoreList.do")
    Observable<RespQueryRoomMoreList> queryRoomMoreList(
            @Field("type") String type, @Field("currentPage") String currentPage, @Field("pageSize") String pageSize);

    /**
     * Free-text search over rooms, paged with currentPage and pageSize.
     */
    @FormUrlEncoded
    @POST("app/public/room/getSearchByKey.do")
    Observable<RespGetSearchByKey> getSearchByKey(
            @Field("key") String key, @Field("currentPage") String currentPage, @Field("pageSize") String pageSize);

    // 附近直播
    @FormUrlEncoded
    @POST("app/public/room/queryRoomList.do")
    Observable<RespNearLive> queryRoomList(
            @Field("museId") Long museId, @Field("startAge") String startAge, @Field("endAge") String endAge,
            @Field("sex") String sex, @Field("lat") String lat, @Field("lng") String lng, @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * A public call that still sends museId next to roomId.
     */
    @FormUrlEncoded
    @POST("app/public/room/getRoomDynamicPage.do")
    Observable<RespGetRoomDynamicPage> getRoomDynamicPage(@Field("museId") String museId, @Field("roomId") String roomId);

    /**
     * Like getRoomDynamicPage, this public call takes both museId and roomId.
     */
    @FormUrlEncoded
    @POST("app/public/room/queryRoom.do")
    Observable<RespQueryRoom> queryRoom(@Field("museId") String museId, @Field("roomId") String roomId);

    /**
     * Sends lat before lng, then returns the room data in RespQueryCanLivingRoom.
     */
    @FormUrlEncoded
    @POST("app/private/room/queryCanLivingRoom.do")
    Observable<RespQueryCanLivingRoom> queryCanLivingRoom(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("lat") String lat,
            @Field("lng") String lng);

    // 抢红包
    @FormUrlEncoded
    @POST("app/private/room/gradRed.do")
    Observable<RespGradRed> gradRed(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Pages the caller's viewing history.
     */
    @FormUrlEncoded
    @POST("app/private/room/getMuseHistory.do")
    Observable<RespShowHistory> getMuseHistory(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Deletes a single history entry by historyId.
     */
    @FormUrlEncoded
    @POST("app/private/room/deleteMuseHistory.do")
    Observable<TempResponse> deleteMuseHistory(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("historyId") String historyId);

    /**
     * Public, location-based chat list with no user id, paged by page and pageSize.
     */
    @FormUrlEncoded
    @POST("app/public/chat/seletChat.do")
    Observable<RespCahtRoom> seletChat(
            @Field("lng") String lng, @Field("lat") String lat, @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Returns only the state of the caller's anchor application.
     */
    @FormUrlEncoded
    @POST("app/private/anchor/getAchorApplyStatus.do")
    Observable<RespGetAchorApplyStatus> getAchorApplyStatus(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag);

    /**
     * Loads the application data for the given usceId.
     */
    @FormUrlEncoded
    @POST("app/private/anchor/getAchorApply.do")
    Observable<RespLiveUser> getAchorApply(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("usceId") String usceId);

    /**
     * Identity images go as string fields, not multipart parts; only uploadUEImg sends file data.
     */
    @FormUrlEncoded
    @POST("app/private/anchor/saveAchorApply.do")
    Observable<TempResponse> saveAchorApply(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("usceRealName") String usceRealName,
            @Field("usceSex") String usceSex, @Field("usceAge") String usceAge, @Field("uscePhone") String uscePhone,
            @Field("usceAddress") String usceAddress, @Field("usceIdentityFace") String usceIdentityFace,
            @Field("usceIdentityBack") String usceIdentityBack);

    /**
     * Takes the same fields as saveAchorApply plus usceId, which is placed last.
     */
    @FormUrlEncoded
    @POST("app/private/anchor/updateAchorApply.do")
    Observable<TempResponse> updateAchorApply(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("usceRealName") String usceRealName,
            @Field("usceSex") String usceSex, @Field("usceAge") String usceAge, @Field("uscePhone") String uscePhone,
            @Field("usceAddress") String usceAddress, @Field("usceIdentityFace") String usceIdentityFace,
            @Field("usceIdentityBack") String usceIdentityBack, @Field("usceId") String usceId);

    /**
     * Public variant that sends no password; getOtherDynamicPage returns the same
     * RespGetynamicPage type through the private path.
     */
    @FormUrlEncoded
    @POST("app/public/dynamic/getDynamicPage.do")
    Observable<RespGetynamicPage> getDynamicPage(
            @Field("museId") String museId, @Field("frMuseId") String frMuseId, @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * Private counterpart of getDynamicPage that adds musePassword.
     */
    @FormUrlEncoded
    @POST("app/private/dynamic/getOtherDynamicPage.do")
    Observable<RespGetynamicPage> getOtherDynamicPage(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("frMuseId") String frMuseId, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Posts text content and a video reference as plain string fields.
     */
    @FormUrlEncoded
    @POST("app/private/dynamic/saveDynamic.do")
    Observable<RespSaveDynamic> saveDynamic(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("dyContent") String dyContent, @Field("dyUrlVideo") String dyUrlVideo);

    /**
     * Deletes a post by dyId.
     */
    @FormUrlEncoded
    @POST("app/private/dynamic/deleteMuseDynamic.do")
    Observable<TempResponse> deleteMuseDynamic(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("dyId") String dyId);

    // 点赞/取消点赞
    @FormUrlEncoded
    @POST("app/private/dynamic/saveDynamicLike.do")
    Observable<RespSaveDynamicLike> saveDynamicLike(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("dyId") String dyId);

    /**
     * position is an int, so it is always sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("app/public/dynamic/getDynamicLikes.do")
    Observable<RespGetDynamicLikes> getDynamicLikes(@Field("dyId") String dyId, @Field("position") int position);

    /**
     * Same argument shape as getDynamicLikes, returning comments instead of likes.
     */
    @FormUrlEncoded
    @POST("app/public/dynamic/getDynamicComment.do")
    Observable<RespCommentList> getDynamicComment(@Field("dyId") String dyId, @Field("position") int position);

    // type 1 评论 2 回复 frMuseId
    @FormUrlEncoded
    @POST("app/private/dynamic/saveDynamicComment.do")
    Observable<TempResponse> saveDynamicComment(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("dyId") String dyId,
            @Field("content") String content, @Field("type") String type, @Field("frMuseId") String frMuseId);

    /**
     * Needs both the comment id bycmId and the post id dyId.
     */
    @FormUrlEncoded
    @POST("app/private/dynamic/deleteDynamicComment.do")
    Observable<TempResponse> deleteDynamicComment(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("bycmId") String bycmId,
            @Field("dyId") String dyId);

    /**
     * Pages followed users and also sends the caller's coordinates, in lng then lat order.
     */
    @FormUrlEncoded
    @POST("app/private/follow/getMuseFollow.do")
    Observable<RespMyAttention> getMuseFollow(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("lng") String lng, @Field("lat") String lat,
            @Field("page") String page, @Field("pageSize") String pageSize);

    // 关注/取消关注
    @FormUrlEncoded
    @POST("app/private/follow/saveMuseFollow.do")
    Observable<TempResponse> saveMuseFollow(
            @Field("museId") String museId, @Field("musePassword") String musePassword,
            @Field("moexOlineTag") String moexOlineTag, @Field("frMuseId") String frMuseId);

    /**
     * Pages friends and sends no moexOlineTag.
     */
    @FormUrlEncoded
    @POST("app/private/friend/getMuseFriend.do")
    Observable<RespMyFriendsList> getMuseFriend(
            @Field("museId") String museId, @Field("musePassword") String musePassword, @Field("page") String page,
            @Field("pageSize") String pageSize);

    /**
     * The only multipart call. Each map key becomes a part name, and each RequestBody supplies its
     * own content and media type, so callers build the whole form themselves.
     */
    @Multipart
    @POST("app/public/common/uploadUEImg.do")
    Observable<ResponseUploadUEImg> uploadUEImg(@PartMap Map<String, RequestBody> params);
}
