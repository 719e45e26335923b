/*
 * Builds a signed app-pay order string and runs Alipay's PayTask on a new thread, then posts the
 * returned text to the caller's Handler. The constructor only stores values. pay() calls
 * buildOrderInfo, which sorts the parameters, signs their unencoded form through sign(), and emits
 * a URL-encoded copy with the signature appended.
 */
package com.lf.PayAndShare.tempALiPay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝支付帮助类：拼订单、签名，在子线程调起支付，结果(原始字符串)以 Message(what=flag, obj=结果) 发给 handler。
 */
public class TempAliPayHelper {

    private Activity mActivity;
    private Handler mHandler;
    private int mFlag;
    private String mSubject, mBody, mPrice, mPartner, mAppId, mOrderNo, mNotifyUrl, mPrivateKey;

    public TempAliPayHelper(Activity activity, Handler handler, int flag, String subject, String body, String price,
                            String partner, String appId, String orderNo, String notifyUrl, String privateKey) {
        mActivity = activity;
        mHandler = handler;
        mFlag = flag;
        mSubject = subject;
        mBody = body;
        mPrice = price;
        mPartner = partner;
        mAppId = appId;
        mOrderNo = orderNo;
        mNotifyUrl = notifyUrl;
        mPrivateKey = privateKey;
    }

    public void pay() {
        // Order building and RSA signing run on the calling thread; only the PayTask call moves to
        // the worker.
        final String orderInfo = buildOrderInfo();
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(mActivity);
                // Blocks until the SDK returns its result text, which is why it runs off the
                // caller's thread.
                String result = payTask.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = mFlag;
                msg.obj = result;
                // The message is handled on the Handler's own looper thread, not on this worker.
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private String buildOrderInfo() {
        // TreeMap keeps keys in alphabetical order, app_id first and version last, so the signed
        // content and the sent string list pairs identically.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("app_id", mAppId);
        params.put("biz_content", "{\"out_trade_no\":\"" + mOrderNo + "\",\"total_amount\":\"" + mPrice
                + "\",\"subject\":\"" + mSubject + "\",\"body\":\"" + mBody + "\",\"seller_id\":\"" + mPartner
                + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("notify_url", mNotifyUrl);
        params.put("sign_type", "RSA");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // A null value, such as a missing notify URL, becomes an empty string in both
                // outputs.
                String value = e.getValue() == null ? "" : e.getValue();
                // Signed content puts & only between pairs, as in "app_id=X&biz_content=...", with
                // no trailing separator.
                content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(value);
                // The sent copy URL-encodes each value and ends every pair with &, so "sign=" can
                // be appended directly.
                order.append(e.getKey()).append('=').append(URLEncoder.encode(value, "UTF-8")).append('&');
            }
            return order + "sign=" + URLEncoder.encode(sign(content.toString()), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // 商户私钥(PKCS8, Base64)签名；私钥无效时签名为空
    private String sign(String content) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(mPrivateKey, Base64.DEFAULT)));
            // SHA1WithRSA matches the sign_type value RSA declared in buildOrderInfo.
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line before it is URL-encoded.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
