/*
 * Presenter behind the personal data view: it loads member info, fetches two levels of area lists,
 * saves edited member fields and uploads images, each through a fresh TempAction proxy from
 * TempRemoteApiFactory. Member requests carry TempLoginConfig.sf_getSueid(), sf_getPwd() and
 * sf_getOnlineTag(); the area and upload calls send no credentials. Results go to the
 * ViewPersonalDatActI given to the constructor, which every callback null-checks. The four
 * non-upload calls accept only flag 1 as success while the upload checks a state string, and the
 * area and upload calls call showPro before their request.
 */
package com.code.clkj.menggong.activity.comPersonalCenter;

import android.util.Log;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespGetAreaFirst;
import com.code.clkj.menggong.response.RespGetAreaSecond;
import com.code.clkj.menggong.response.RespPersonalDataActivity;
import com.code.clkj.menggong.response.ResponseUploadUEImg;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.google.gson.Gson;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempDebuger.Debug;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;
import com.lzy.imagepicker.bean.ImageItem;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrePersonalDatActImpl implements PrePersonalDatActI {
    private ViewPersonalDatActI mView;

    public PrePersonalDatActImpl(ViewPersonalDatActI view) {
        this.mView = view;
    }

    @Override
    public void queryMemberInfoById() {
        //接口实例化
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        //获取数据的监听
        TempRemoteApiFactory.executeMethod(Api.queryMemberInfoById(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag()), new TempRemoteApiFactory.OnCallBack<RespPersonalDataActivity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Reports the processed error only; this request shows no progress dialog, so none
                // is dismissed.
                if (mView != null) {
                    mView.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespPersonalDataActivity data) {
                // Any flag other than 1 is dropped: no toast and no view call.
                if (data.getFlag() == 1) {
                    if (mView != null) {
                        mView.queryMemberInfoByIdSuccee(data);
                    }
                }
            }
        });
    }

    @Override
    public void getAreasFrist() {
        //接口实例化
        if (mView != null)
            mView.showPro();
        // The showPro call above is matched by disPro in both onCompleted and onError.
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        TempRemoteApiFactory.executeMethod(Api.getAreasFrist(), new TempRemoteApiFactory.OnCallBack<RespGetAreaFirst>() {
            @Override
            public void onCompleted() {
                if (mView != null)
                    mView.disPro();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.disPro();
                    mView.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespGetAreaFirst data) {
                // A non-1 flag toasts the server message; the area list is only delivered on flag
                // 1.
                if (data.getFlag() == 1) {
                    if (mView != null) {
                        mView.getAreasFristSuccee(data);
                    }
                } else {
                    if (mView != null) {
                        mView.toast(data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * The interface names this parameter museAddress; its value is sent unchanged as the one
     * argument to TempAction.getAreasSecond. Flag handling matches getAreasFrist.
     */
    @Override
    public void getAreasSecond(String Aid) {
        //接口实例化
        if (mView != null)
            mView.showPro();
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        //获取数据的监听
        TempRemoteApiFactory.executeMethod(Api.getAreasSecond(Aid), new TempRemoteApiFactory.OnCallBack<RespGetAreaSecond>() {
            @Override
            public void onCompleted() {
                if (mView != null)
                    mView.disPro();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.disPro();
                    mView.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespGetAreaSecond data) {
                if (data.getFlag() == 1) {
                    if (mView != null) {
                        mView.getAreasSecondSuccee(data);
                    }
                } else {
                    if (mView != null) {
                        mView.toast(data.getMsg());
                    }
                }
            }
        });
    }

    /**
     * The eight edited fields follow the three TempLoginConfig values in the order received; none
     * is validated here.
     */
    @Override
    public void updateMember(String museNickName, String museAddress, String museBirthday, String museSex, String museSignature, String museImage, String height, String weight) {
        //接口实例化
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);
        //获取数据的监听
        TempRemoteApiFactory.executeMethod(Api.updateMember(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), TempLoginConfig.sf_getOnlineTag(), museNickName, museAddress, museBirthday, museSex, museSignature, museImage, height, weight), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onCompleted() {
                if (mView != null)
                    mView.disPro();
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    mView.disPro();
                    mView.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(TempResponse data) {
                if (data.getFlag() == 1) {
                    if (mView != null) {
                        mView.updateMemberSuccee(data);
                    }
                } else {
                    if (mView != null) {
                        mView.toast(data.getMsg());
                    }
                }
            }
        });
    }

    @Override
    public void uploadUEImg(ArrayList<ImageItem> filePath) {
        // Collects one multipart body per existing file, keyed by a string carrying both the field
        // name image and the file's name.
        Map<String, RequestBody> map = new HashMap<>();
        for (int i = 0; i < filePath.size(); i++) {
            Debug.error("filePath" + i + " :" + filePath.get(i).path);
            File currentFile = new File(filePath.get(i).path);
            // Missing files are toasted and skipped; the upload below still runs with the
            // remaining parts, even when none remain.
            if (currentFile.exists()) {
                // Every file is labelled image/png whatever its extension.
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
                // The file name is the last path segment: "/sdcard/DCIM/a.jpg" split on "/" ends
                // in "a.jpg".
                String[] arraypath = (filePath.get(i).path).split("/");
                String name = arraypath[arraypath.length - 1];
                Debug.info("file name=" + name);
                // For a.jpg the key becomes image"; filename="a.jpg. HashMap keys are unique, so
                // two files with the same name keep only the later one.
                map.put("image\"; filename=\"" + name, fileBody);
            } else {
                if (mView != null) {
                    mView.toast(filePath.get(i).path + "文件不存在");
                }
            }
        }
        // Progress appears only after the loop, so any missing-file toasts come first.
        if (mView != null)
            mView.showPro();
        //接口实例化
        TempAction Api = TempRemoteApiFactory.createRemoteApi(TempAction.class);

        TempRemoteApiFactory.executeMethod(Api.uploadUEImg(map), new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
            @Override
            public void onCompleted() {
                if (mView != null)
                    mView.disPro();
            }

            @Override
            public void onError(Throwable e) {
                // Logs the raw message before the view, if present, receives the processed error.
                Log.i("uploadUEImg", "onError:" + e.getMessage());
                if (mView != null) {
                    mView.disPro();
                    mView.showConntectError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(ResponseUploadUEImg data) {
                // Success here is the state string "SUCCESS", compared case-sensitively, not the
                // flag the other calls use; any other state gets a fixed retry toast.
                if (data.getState().equals("SUCCESS")) {
                    Log.i("uploadUEImg", "onSucceed: " + new Gson().toJson(data));
                    if (mView != null)
                        mView.uploadUEImgSuccess(data);
                } else {
                    if (mView != null)
                        mView.toast("操作失败，请重试！");
                }
            }
        });
    }
}
