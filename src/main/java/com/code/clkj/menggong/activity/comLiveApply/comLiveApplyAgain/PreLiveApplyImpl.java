/*
 * Presenter for the anchor application screen. Each method sends one remote request through
 * TempRemoteApiFactory and passes the result to the view. Requests tied to the user also send the
 * id, password and online tag read from TempLoginConfig. A success callback runs on a good result,
 * and a toast shows otherwise. Completion and error both hide the progress indicator, and errors
 * go through ExceptionEngine to showConntectError. Only queryAreaCity and uploadUEImg call showPro
 * themselves, and every callback checks the view for null first.
 */
package com.code.clkj.menggong.activity.comLiveApply.comLiveApplyAgain;

import android.util.Log;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespLiveUser;
import com.code.clkj.menggong.response.RespQueryAreaCity;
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

/**
 * 主播在线申请实现
 */
public class PreLiveApplyImpl implements PreActLiveApplyI {

    /**
     * Set once in the constructor and never cleared here, so each callback guards against null
     * before using it.
     */
    private ViewLiveApplyI mViewI;
    /**
     * Multipart parts for the most recent uploadUEImg call, keyed so that each key also carries
     * the file name; rebuilt on every upload.
     */
    Map<String, RequestBody> map;


    public PreLiveApplyImpl(ViewLiveApplyI viewI) {
        mViewI = viewI;
    }

    @Override
    public void updateAchorApply(String usceRealName, String usceSex,
                                 String usceAge, String uscePhone, String usceAddress,
                                 String usceIdentityFace, String usceIdentityBack, String usceId) {
        // Credentials go first, then the form fields in this exact order. This method never calls
        // showPro, yet its callbacks still call disPro.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .updateAchorApply(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                        TempLoginConfig.sf_getOnlineTag(), usceRealName, usceSex,
                        usceAge, uscePhone, usceAddress, usceIdentityFace, usceIdentityBack, usceId),
                new TempRemoteApiFactory.OnCallBack<TempResponse>() {
                    @Override
                    public void onSucceed(TempResponse data) {
                        // A flag of 1 means the server accepted the update; any other flag shows
                        // the server's own message instead.
                        if (data.getFlag() == 1 && mViewI != null) {
                            mViewI.updateAchorApplySuccess(data);
                        } else if (mViewI != null) {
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
                        // The error path also hides the progress indicator, then shows
                        // ExceptionEngine's translation of the throwable.
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }

    @Override
    public void queryAreaCity(String AId) {
        if (mViewI != null) {
            // Shown before the request starts and paired with disPro in onCompleted and onError.
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .queryAreaCity(AId),
                new TempRemoteApiFactory.OnCallBack<RespQueryAreaCity>() {
                    @Override
                    public void onSucceed(RespQueryAreaCity data) {
                        // Success depends on the flag, not on the payload; a rejected lookup only
                        // produces a toast.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.queryAreaCitySuccee(data);
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.toast(data.getMsg());
                            }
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
    public void getAchorApply(String usceId) {
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .getAchorApply(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(),
                        TempLoginConfig.sf_getOnlineTag(), usceId),
                new TempRemoteApiFactory.OnCallBack<RespLiveUser>() {
                    @Override
                    public void onSucceed(RespLiveUser data) {

                        // There is no else branch, so a flag other than 1 shows no message; the
                        // user only sees the progress indicator disappear.
                        if (data.getFlag() == 1 && mViewI != null) {
                            mViewI.getAchorApplySuccess(data);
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
    public void uploadUEImg(ArrayList<ImageItem> filePath) {
        // A fresh map per call keeps files from an earlier upload from being sent again.
        map = new HashMap<>();
        for (int i = 0; i < filePath.size(); i++) {
            Log.d("filePath==>" + i, "[" + filePath.get(i).path + "]");
            File currentFile = new File(filePath.get(i).path);
            // A missing file is reported by toast and skipped. The request is still sent with the
            // remaining files, even if none remain.
            if (currentFile.exists()) {
                // Every file is declared as image/png, whatever its real format.
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), currentFile);
                // The file name is the last path segment, so "/sdcard/DCIM/a.jpg" yields "a.jpg".
                String[] arraypath = filePath.get(i).path.split("/");
                String name = arraypath[arraypath.length - 1];
                Debug.info("file name=" + name);
                // Once the key is wrapped in quotes as a multipart part name, the header reads
                // name="image"; filename="a.jpg", which gives the server the part name and the
                // file name together.
                map.put("image\"; filename=\"" + name, fileBody);
            } else {
                if (mViewI != null) {
                    mViewI.toast(filePath.get(i).path + "文件不存在");
                }
            }
        }
        if (mViewI != null) {
            mViewI.showPro();
        }
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class)
                .uploadUEImg(map),
                new TempRemoteApiFactory.OnCallBack<ResponseUploadUEImg>() {
                    @Override
                    public void onSucceed(ResponseUploadUEImg data) {
                        // Success is judged here by an exact, case-sensitive match on the state
                        // string, not by a flag.
                        if (data.getState().equals("SUCCESS")) {
                            Log.i("uploadUEImg", "onSucceed: " + new Gson().toJson(data));
                            if (mViewI != null) {
                                mViewI.uploadUEImgSuccess(data);
                            }
                        } else {
                            if (mViewI != null) {
                                // The failure toast is fixed text; the server's state is not
                                // shown.
                                mViewI.toast("操作失败，请重试！");
                            }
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
                        // Logs the raw message before ExceptionEngine translates it for the view.
                        Log.i("uploadUEImg", "onError:" + e.getMessage());
                        if (mViewI != null) {
                            mViewI.disPro();
                            mViewI.showConntectError(ExceptionEngine.handleException(e));
                        }
                    }
                });
    }
}
