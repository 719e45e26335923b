package com.code.clkj.menggong.response;

import com.lf.tempcore.tempResponse.TempResponse;

// UEditor 式上传结果: state 为 "SUCCESS" 时 title 是存储文件名
public class ResponseUploadUEImg extends TempResponse {
    private String state;
    private String title;

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
