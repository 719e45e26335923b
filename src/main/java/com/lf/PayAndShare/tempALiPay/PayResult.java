/*
 * Parses the raw payment result string into three values by splitting on "};" and reading each
 * part as key={value}; any other key is ignored.
 */
package com.lf.PayAndShare.tempALiPay;

/**
 * 支付宝返回结果："resultStatus={..};memo={..};result={..}"
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // For "resultStatus={A};memo={};result={B}" the parts are "resultStatus={A", "memo={" and
        // "result={B}", so only the last part keeps a closing brace to strip.
        for (String part : rawResult.split("\\};")) {
            // Each part needs "={"; without it start is -1 and substring throws.
            int start = part.indexOf("={");
            String key = part.substring(0, start);
            String value = part.substring(start + 2);
            if (value.endsWith("}")) {
                value = value.substring(0, value.length() - 1);
            }
            if (key.equals("resultStatus")) {
                resultStatus = value;
            } else if (key.equals("result")) {
                result = value;
            } else if (key.equals("memo")) {
                memo = value;
            }
        }
    }

    /**
     * "9000" 支付成功，"8000" 支付结果确认中
     */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
