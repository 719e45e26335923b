/*
 * Lists the requests the screen makes: load the saved record by id, list a city's districts,
 * upload picked images, and submit the edited form.
 */
package com.code.clkj.menggong.activity.comLiveApply.comLiveApplyAgain;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface PreActLiveApplyI  {
    void queryAreaCity(String cityId);
    void updateAchorApply(String ueRealName, String ueSex, String ueAge, String uePhone, String ueAddress, String ueIdentityFace, String ueIdentityBack,String usceId);
    void uploadUEImg(ArrayList<ImageItem> imgList);
    void getAchorApply(String usceId);
}
