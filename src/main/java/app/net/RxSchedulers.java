package app.net;

import android.content.Context;

import e.a.q;
import e.a.w.b.a_2;

public class RxSchedulers {
    /**
     * Wraps the upstream so every stream it is applied to gets the same subscribeOn and observeOn
     * pair below.
     */
    public static <T> q<T, T> applySchedulers(Context context) {
        return upstream -> upstream
                .subscribeOn(e.a.e0.a_2.b())//数据的产生方式定义在 subscribeOn 线程上
                .observeOn(a_2.a());//数据的消费操作 observeOn 线程上
    }
}
