package com.code.clkj.menggong.activity.comLiveApply;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Presenter for the anchor application. Results come back through ViewLiveApplyActivityI. region
 * is "cityId,districtId".
 */
public interface PreLiveApplyActivityI {
    /****
     * 获取地址列表
     * @param AreaCity
     */
    void queryAreaCity(String AreaCity);
    /**
     * 上传图片
     * @param imageItems-本地图片地址
     */
    void uploadUEImg(ArrayList<ImageItem> imageItems);
    /*****
     * 提交申请
     * @param name-姓名
     * @param sex-性别
     * @param age-年龄
     * @param tel-电话
     * @param region-地址
     * @param front-正面
     * @param back-反面
     */
    void saveAchorApply(String name, String sex, String age, String tel, String region, String front, String back);
}
