package app.net;

import h.y;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    public Retrofit retrofit;
    //通过Retrofit create()模板方法    为ApiService接口类对象添加 动态代理
    public ApiService api;

    /**
     * INSTANCE is created when Holder is first loaded, which happens on the first getInstance
     * call.
     */
    public static final class Holder{
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance(){
        return Holder.INSTANCE;
    }

    public ApiClient() {
        // One interceptor instance serves every request made through this client.
        HeaderLogInterceptor headerInterceptor = new HeaderLogInterceptor();
        // OkHttp builder
        y.b_2 builder = new y.b_2()
                .a(headerInterceptor)
                .d(50, TimeUnit.SECONDS)
                .e(50, TimeUnit.SECONDS)
                .i(50, TimeUnit.SECONDS)
                .l(50, TimeUnit.SECONDS);

        y okHttpClient = builder.c();

        // retrofit builder
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("https://server.example")
                .build();
        // The proxy is built once here and shared by every caller of getInstance.
        api=retrofit.create(ApiService.class);


    }
}
