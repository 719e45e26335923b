/*
 * Presenter for the moments feed: it loads the user's or another user's posts, saves likes and
 * comments, and fetches the likes and comments of one post. Every method wraps a TempAction call
 * in TempRemoteApiFactory.executeMethod with an anonymous callback; failures go to
 * onLoadDataError, and results are forwarded only when the response flag is 1 and the view is not
 * null. The likes and comments lookups carry a list position through to the view so it can update
 * the matching item.
 */
package com.code.clkj.menggong.fragment.comNear.friendsCircle;

import com.code.clkj.menggong.action.TempAction;
import com.code.clkj.menggong.response.RespCommentList;
import com.code.clkj.menggong.response.RespGetDynamicLikes;
import com.code.clkj.menggong.response.RespGetynamicPage;
import com.code.clkj.menggong.response.RespSaveDynamicLike;
import com.code.clkj.menggong.throwable.ExceptionEngine;
import com.lf.tempcore.tempConfig.TempLoginConfig;
import com.lf.tempcore.tempModule.tempRemotComm.TempRemoteApiFactory;
import com.lf.tempcore.tempResponse.TempResponse;

public class PreFriendsCircleFragmentImpl implements PreFriendsCircleFragmentI {
    /**
     * Set once by the constructor and shared by every callback below.
     */
    private ViewFriendsCircleFragmentI mViewI;

    public PreFriendsCircleFragmentImpl(ViewFriendsCircleFragmentI viewI) {
        this.mViewI = viewI;
    }

    @Override
    public void getDynamicPage(String museId, String frMuseId, String page, String pageSize) {
        // The caller supplies both museId and frMuseId, unlike getOtherDynamicPage, which takes
        // the signed-in id from TempLoginConfig.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getDynamicPage(museId, frMuseId, page, pageSize),
                new TempRemoteApiFactory.OnCallBack<RespGetynamicPage>() {

                    @Override
                    public void onCompleted() {

                    }

                    // The throwable is converted by ExceptionEngine and passed on; unlike the
                    // friends presenter, nothing is toasted.
                    @Override
                    public void onError(Throwable e) {
                        if (mViewI != null) {
                            mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                        }
                    }

                    @Override
                    public void onSucceed(RespGetynamicPage data) {
                        // Any flag other than 1 skips getDynamicPageSuccess but still calls
                        // onLoadDataSuccess, so the view stops loading with its list unchanged.
                        if (data.getFlag() == 1) {
                            if (mViewI != null) {
                                mViewI.getDynamicPageSuccess(data);
                                mViewI.onLoadDataSuccess();
                            }
                        } else {
                            if (mViewI != null) {
                                mViewI.onLoadDataSuccess();
                            }
                        }
                    }
                });
    }

    @Override
    public void saveDynamicLike(String museId, String musePassword, String dyId) {
        // Credentials are taken from the arguments here rather than from TempLoginConfig, so
        // whichever id and password the caller passes are the ones sent.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveDynamicLike(museId, musePassword, dyId), new TempRemoteApiFactory.OnCallBack<RespSaveDynamicLike>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespSaveDynamicLike data) {
                // On flag 1 the view gets saveDynamicLikeSuccess followed by onLoadDataSuccess;
                // other flags only call onLoadDataSuccess.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.saveDynamicLikeSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    if (mViewI != null) {
                        mViewI.onLoadDataSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void getDynamicLikes(String dyId, final int position) {
        // position is sent to the remote call as its second argument and, being final, is also
        // captured by the callback, so the result comes back with the index it was requested for;
        // for example, a request for item 3 ends in getDynamicLikesSuccess(data, 3).
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getDynamicLikes(dyId, position), new TempRemoteApiFactory.OnCallBack<RespGetDynamicLikes>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespGetDynamicLikes data) {
                // Any other flag leaves the view untouched, and onLoadDataSuccess is not called
                // from this request.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.getDynamicLikesSuccess(data,position);
                    }
                } else {
                    if (mViewI != null) {
                    }
                }
            }
        });
    }

    @Override
    public void getDynamicComment(String dyId, final int position) {
        // The result uses the same position pairing as getDynamicLikes. Only a flag of 1 reaches
        // getDynamicCommentSuccsee, a failed request onLoadDataError; onLoadDataSuccess is not called.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getDynamicComment(dyId, position), new TempRemoteApiFactory.OnCallBack<RespCommentList>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespCommentList data) {
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.getDynamicCommentSuccsee(data,position);
                    }
                }

            }
        });
    }

    @Override
    public void saveDynamicComment(String dyId, String content, String type, String rpMuseId) {
        // The signed-in id and password come from TempLoginConfig; the caller provides only the
        // post id, content, type and rpMuseId.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).saveDynamicComment(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), dyId, content, type, rpMuseId), new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(TempResponse data) {
                // Only a flag of 1 notifies the view; a failed request goes to onLoadDataError.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.saveDynamicCommentSucceees(data);
                    }
                }
            }
        });
    }

    @Override
    public void getOtherDynamicPage(String frMuseId, String page, String pagesize) {
        // Credentials come from TempLoginConfig, while frMuseId selects whose posts to load.
        TempRemoteApiFactory.executeMethod(TempRemoteApiFactory.createRemoteApi(TempAction.class).getOtherDynamicPage(TempLoginConfig.sf_getSueid(), TempLoginConfig.sf_getPwd(), frMuseId, page, pagesize), new TempRemoteApiFactory.OnCallBack<RespGetynamicPage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mViewI != null) {
                    mViewI.onLoadDataError(ExceptionEngine.handleException(e));
                }
            }

            @Override
            public void onSucceed(RespGetynamicPage data) {
                // A flag of 1 delivers the page through the same getDynamicPageSuccess as
                // getDynamicPage, so the view cannot tell from the callback which request produced
                // it; any other flag just ends loading.
                if (data.getFlag() == 1) {
                    if (mViewI != null) {
                        mViewI.getDynamicPageSuccess(data);
                        mViewI.onLoadDataSuccess();
                    }
                } else {
                    mViewI.onLoadDataSuccess();
                }
            }
        });
    }
}
