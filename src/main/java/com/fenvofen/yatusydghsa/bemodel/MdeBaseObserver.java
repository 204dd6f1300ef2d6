/*
 * Adapts an RxJava Observer into two callbacks that subclasses implement: onBaseNext for each item
 * and onBaseError for failures. onSubscribe registers the Disposable in a CompositeDisposable when
 * one was given. onError maps the throwable's type to a reason, and onException shows a Toast for
 * that reason, then forwards a text to onBaseError. One failure can therefore reach onBaseError
 * once, twice or not at all.
 */
package com.fenvofen.yatusydghsa.bemodel;

import android.widget.Toast;

import com.antydfiyftfc.poiuligjhfrgf.R;
import com.fenvofen.yatusydghsa.antnet.RespoServiceExcep;
import com.fenvofen.yatusydghsa.leitivity.TyApplication;
import com.google.gson.JsonParseException;

import app.typing.NetworkUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * @Describe #截取后的统一以下变量的流使用
 * 如果需要解析 BEAN 需要使用子类去继承,实现onBaseNext()
 */
public abstract class MdeBaseObserver<T> implements Observer<T> {

    /**
     * Null after the no-argument constructor, in which case onSubscribe registers nothing.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * 请求访问成功调用此方法
     *
     * @param response
     */
    public abstract void onBaseNext(T response);

    /**
     * Receives a server error body, an exception message or the reason label built in onException.
     */
    public abstract void onBaseError(String msg);

    public MdeBaseObserver() {
    }

    /**
     * Passing a container lets its owner dispose every subscription added to it with one call.
     */
    public MdeBaseObserver(CompositeDisposable compositeDisposable) {
        this.compositeDisposable = compositeDisposable;
    }


    /**
     * 网络连接异常原因
     */
    public enum ExceptionReason {
        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Without a connected network, the error callback fires, but the subscription still
        // proceeds and is still registered.
        if (!NetworkUtil.isConnected()) {
            onBaseError("请打开网络");
        }
        if (compositeDisposable != null) {
            compositeDisposable.add(d);
        }
    }

    @Override
    public void onNext(T t) {
        // Forwards each item unchanged and does no check on the payload's code here.
        onBaseNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // 401/400 时把服务端返回的错误内容交给 onBaseError
            if (httpException.code() == 401 || httpException.code() == 400) {
                try {
                    // string() reads and consumes the OkHttp body, so it can be read only once. If
                    // reading fails, the IOException is printed and no callback runs.
                    onBaseError(((HttpException) e).response().errorBody().string());
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            } else {
                // Any other HTTP status, such as 404 or 500, is reported as BAD_NETWORK.
                onException(ExceptionReason.BAD_NETWORK);
            }
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            // Without a connected network, nothing is reported from this branch.
            if (!NetworkUtil.isConnected()) {
                return;
            }
            onException(ExceptionReason.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Parse failures from Gson, org.json and java.text all share PARSE_ERROR.
            onException(ExceptionReason.PARSE_ERROR);
        } else if (e instanceof RespoServiceExcep) {
            // Its message goes straight to onBaseError, with no Toast.
            onBaseError(e.getMessage());
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR);
            // onException has already passed the reason label to onBaseError, and this second call
            // passes the raw message, which may be null.
            onBaseError(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }


    /**
     * Public, so subclasses can override the Toast handling, and it takes its Context from
     * TyApplication, not from a screen. Toast.makeText needs a thread with a Looper, so these
     * calls must arrive on the main thread or another Looper thread.
     */
    public void onException(ExceptionReason reason) {
        switch (reason) {
            case CONNECT_ERROR:
                Toast.makeText(TyApplication.Companion.getContext(), R.string.connect_error, Toast.LENGTH_SHORT).show();
                break;
            case CONNECT_TIMEOUT:
                Toast.makeText(TyApplication.Companion.getContext(), R.string.connect_timeout, Toast.LENGTH_SHORT).show();
                break;
            case BAD_NETWORK:
                Toast.makeText(TyApplication.Companion.getContext(), R.string.bad_network, Toast.LENGTH_SHORT).show();
                break;
            case PARSE_ERROR:
                Toast.makeText(TyApplication.Companion.getContext(), R.string.parse_error, Toast.LENGTH_SHORT).show();
                break;
            case UNKNOWN_ERROR:
            // Any reason not listed above falls through to the unknown-error text.
            default:
                Toast.makeText(TyApplication.Companion.getContext(), R.string.unknown_error, Toast.LENGTH_SHORT).show();
                break;
        }
        // Runs after every Toast, so each reason also reaches onBaseError with the enum name
        // appended, for example ending in CONNECT_TIMEOUT.
        onBaseError("异常-->:" + reason.toString());
    }


}
