package com.code.clkj.menggong.activity.comPersonalCenter;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Area lookup has two steps: getAreasFrist loads the top level, then getAreasSecond takes one
 * chosen area id and loads the next level.
 */
public interface PrePersonalDatActI {
    /**
     * 根据身份id，查询个人信息
     */
    void queryMemberInfoById();

    /**
     * 获取省市列表
     */
    void getAreasFrist();

    /**
     * @param museAddress 地址ID
     */
    void getAreasSecond(String museAddress);

    /**
     * 修改上传个人信息
     *
     * @param museNickName  昵称
     * @param museAddress   地址ID
     * @param museBirthday  生日
     * @param museSex       性别
     * @param museSignature 签名
     * @param museImage     身份头像
     */
    void updateMember(String museNickName, String museAddress, String museBirthday, String museSex,
                      String museSignature, String museImage, String height, String weight);

    /**
     * 上传图片
     *
     * @param filePath
     */
    void uploadUEImg(ArrayList<ImageItem> filePath);
}
