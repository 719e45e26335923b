/*
 * Creates Retrofit service proxies and runs their Observables with IO-thread work and main-thread
 * callbacks. getRetrofit caches one Retrofit per base URL in a static map guarded by the class
 * lock, createRemoteApi builds a proxy from it, and executeMethod forwards the stream's events to
 * OnCallBack.
 */
package com.lf.tempcore.tempModule.tempRemotComm;

import com.code.clkj.menggong.base.config.BaseUriConfig;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 网络请求: 每个 base url 只创建一次 Retrofit。
 * base url 取系统属性 menggong.baseUrl, 没有时用 BaseUriConfig.BASE_URL。
 */
public class TempRemoteApiFactory {
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    private static synchronized Retrofit getRetrofit() {
        // Read on every call, so setting the property later switches later proxies to that URL.
        String url = System.getProperty("menggong.baseUrl", BaseUriConfig.BASE_URL);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            // Each cached Retrofit gets its own OkHttpClient and parses JSON with Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    public static <T> T createRemoteApi(Class<T> clazz) {
        // A new proxy object is made on every call.
        return getRetrofit().create(clazz);
    }

    public static <T> void executeMethod(Observable<T> observable, final OnCallBack<T> callBack) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onCompleted() {
                        callBack.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx ends a stream with one terminal event, so onCompleted does not follow
                        // an error.
                        callBack.onError(e);
                    }

                    @Override
                    public void onNext(T t) {
                        // Called for each emitted item, on the main thread.
                        callBack.onSucceed(t);
                    }
                });
    }

    public interface OnCallBack<T> {
        void onSucceed(T data);

        void onCompleted();

        void onError(Throwable e);
    }
}
