// Stand-in for the WeChat open SDK (a billing service, not rebuilt): the pay request, only the fields this app fills.
package com.tencent.mm.opensdk.modelpay;

public class PayReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
