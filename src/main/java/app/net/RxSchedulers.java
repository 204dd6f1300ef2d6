/*
 * Provides a transformer for compose that runs subscription work on the io scheduler and delivers
 * results on the Android main thread.
 */
package app.net;

import android.content.Context;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> applySchedulers(Context context) {
        return upstream -> upstream
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())//数据的产生方式定义在 subscribeOn 线程上
                .observeOn(AndroidSchedulers.mainThread());//数据的消费操作 observeOn 线程上
    }
}
