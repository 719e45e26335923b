/*
 * Backs the application form with three independent requests: listing areas for a city, uploading
 * photos as multipart parts, and submitting the filled form. Each request shows the progress
 * dialog before its call and hides it in onCompleted or onError. The upload result is judged by a
 * state string equal to SUCCESS, while the other two requests use flag 1. Nothing here enforces an
 * order between the three calls.
 */
package com.code.clkj.menggong.activity.comLiveApply;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespQueryAreaCity;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 主播申请实现: 区列表, 上传证件照, 提交申请
 */
public class PreLiveApplyActivityImpl implements PreLiveApplyActivityI {
    private ViewLiveApplyActivityI mViewI;

    public PreLiveApplyActivityImpl(ViewLiveApplyActivityI viewI) {
        mViewI = viewI;
    }

    @Override
    public void queryAreaCity(String AreaCity) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).queryAreaCity(AreaCity),
                new TempRemoteApiFactory.OnCallBack<RespQueryAreaCity>() {
                    @Override
                    public void onSucceed(RespQueryAreaCity data) {
                        // Returning early when the view is gone skips both branches; onCompleted
                        // still checks the view on its own.
                        if (mViewI == null) {
                            return;
                        }
                        if (data.getFlag() == 1) {
                            mViewI.queryAreaCitySuccee(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void uploadUEImg(ArrayList<ImageItem> imageItems) {
        // Builds one multipart part per file that exists on disk, with each part keyed by field
        // name and file name.
        Map<String, RequestBody> map = new HashMap<>();
        // An empty list, or one where no file exists, leaves the map empty, and the upload request
        // is still sent.
        for (ImageItem item : imageItems) {
            File file = new File(item.path);
            if (file.exists()) {
                // The last path segment becomes the file name. For example, "/sdcard/DCIM/id.jpg"
                // splits to ["", "sdcard", "DCIM", "id.jpg"], giving "id.jpg".
                String[] arraypath = item.path.split("/");
                // The key closes the quoted field name image and appends a filename attribute.
                // Every part is typed image/png regardless of the file's extension. Two items with
                // the same file name produce the same key, so the later one replaces the earlier.
                map.put("image\"; filename=\"" + arraypath[arraypath.length - 1], RequestBody.create(MediaType.parse("image/png"), file));
            } else if (mViewI != null) {
                mViewI.toast(item.path + "文件不存在");
            }
        }
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).uploadUEImg(map),
                new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        if (mViewI == null) {
                            return;
                        }
                        // The upload reply carries a state string instead of a flag. A null or any
                        // other value gets a fixed retry message rather than a server message.
                        if ("SUCCESS".equals(data.getState())) {
                            mViewI.uploadUEImgSuccess(data);
                        } else {
                            mViewI.toast("操作失败，请重试！");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void saveAchorApply(String name, String sex, String age, String tel, String region, String front, String back) {
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                        .saveAchorApply(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(),
                                name, sex, age, tel, region, front, back),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        if (mViewI == null) {
                            return;
                        }
                        if (data.getFlag() == 1) {
                            // Flag 1 is reported through usceIdentityBackSuccess; other flags
                            // toast the server message.
                            mViewI.usceIdentityBackSuccess(data);
                        } else {
                            mViewI.toast(data.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (mViewI != null) {
                            mViewI.disPro();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
