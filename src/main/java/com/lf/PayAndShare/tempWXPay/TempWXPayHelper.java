/*
 * Builds a WeChat PayReq from stored values, signs it with an MD5 over the request fields in
 * alphabetical key order plus the app key, and sends it through the SDK, showing a failure toast
 * when sendReq returns false.
 */
package com.lf.PayAndShare.tempWXPay;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 微信支付帮助类：拼支付请求、签名(appKey)，交给微信。
 */
public class TempWXPayHelper {

    private Activity mActivity;
    private String mAppId, mAppKey, mMchId, mNotifyUrl, mPrice, mSubject, mBody, mOrderNo;

    public TempWXPayHelper(Activity activity, String appId, String appKey, String mchId, String notifyUrl,
                           String price, String subject, String body, String orderNo) {
        mActivity = activity;
        mAppId = appId;
        mAppKey = appKey;
        mMchId = mchId;
        mNotifyUrl = notifyUrl;
        mPrice = price;
        mSubject = subject;
        mBody = body;
        mOrderNo = orderNo;
    }

    public void pay() {
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, mAppId);
        api.registerApp(mAppId);
        PayReq req = new PayReq();
        req.appId = mAppId;
        req.partnerId = mMchId;
        // The value passed as orderNo is sent as the prepay id.
        req.prepayId = mOrderNo;
        req.packageValue = "Sign=WXPay";
        // A UUID without dashes gives a 32-character hex nonce.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        // Seconds since the epoch, as text.
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        // Fields are joined in alphabetical key order with &key= last; md5 returns the digest as
        // 32 uppercase hex characters.
        req.sign = md5("appid=" + req.appId + "&noncestr=" + req.nonceStr + "&package=" + req.packageValue
                + "&partnerid=" + req.partnerId + "&prepayid=" + req.prepayId + "&timestamp=" + req.timeStamp
                + "&key=" + mAppKey);
        if (!api.sendReq(req)) {
            Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // %02X prints a byte as two uppercase hex digits and adds 256 to negatives, so -1
                // gives FF.
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
