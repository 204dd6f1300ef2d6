/*
 * Builds one shared Retrofit client, reached through getInstance, whose OkHttp stack adds
 * HeaderLogInterceptor and a 50-second limit on the whole call and on connect, read and write,
 * then creates the ApiService proxy in api.
 */
package app.net;

import okhttp3.OkHttpClient;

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
     * Holder is initialised on first access, so getInstance creates the client lazily and always
     * returns the same object; the constructor is public, so new ApiClient() still builds a
     * separate client.
     */
    public static final class Holder{
        public static final ApiClient INSTANCE = new ApiClient();
    }

    public static ApiClient getInstance(){
        return Holder.INSTANCE;
    }

    public ApiClient() {
        HeaderLogInterceptor headerInterceptor = new HeaderLogInterceptor();
        // OkHttp builder
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .callTimeout(50, TimeUnit.SECONDS)
                .connectTimeout(50, TimeUnit.SECONDS)
                .readTimeout(50, TimeUnit.SECONDS)
                .writeTimeout(50, TimeUnit.SECONDS);

        OkHttpClient okHttpClient = builder.build();

        // retrofit builder
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // -Dapp.baseUrl=http://127.0.0.1:PORT/ points the client at the stand-in server (a path needs the trailing "/").
                .baseUrl(System.getProperty("app.baseUrl", "https://server.example"))
                .build();
        api=retrofit.create(ApiService.class);


    }
}
