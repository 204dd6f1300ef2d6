/*
 * Declares the server endpoints as Retrofit methods that each return an RxJava Observable: form
 * posts send a NuHashMap as fields, the product queries send it as query parameters, and some GETs
 * take single query values. Paths resolve against the client's base URL, except getDownloadUrl,
 * whose @Url argument replaces the whole address and whose raw body comes back unparsed.
 */
package app.net;

import com.fenvofen.yatusydghsa.antnet.NuHashMap;
import com.fenvofen.yatusydghsa.bemodel.BeaHomeSubject;
import com.fenvofen.yatusydghsa.bemodel.BeaLoanSubject;
import com.fenvofen.yatusydghsa.bemodel.BeaReportInfo;
import com.fenvofen.yatusydghsa.bemodel.MdeBase;
import com.fenvofen.yatusydghsa.bemodel.MdeHomeTitle;
import com.fenvofen.yatusydghsa.bemodel.MdeLogin;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit API 接口
 */

public interface ApiService {
    @FormUrlEncoded
    @POST("app/user/getIPInfo")
    Observable<MdeBase<Object>> getIpInfo(@FieldMap NuHashMap params);

    @FormUrlEncoded
    @POST("app/product/onClick")
    Observable<MdeBase<Object>> onProductClick(@FieldMap NuHashMap params);

    @FormUrlEncoded
    @POST("app/check/checkRelName")
    Observable<MdeBase<Object>> checkRelName(@FieldMap NuHashMap params);
    @FormUrlEncoded
    @POST("app/check/checkCity ")
    Observable<MdeBase<Object>> checkCity(@FieldMap NuHashMap params);
    @FormUrlEncoded
    @POST("app/check/checkCrdit")
    Observable<MdeBase<Object>> checkCredit(@FieldMap NuHashMap params);

    @GET("app/home/queryHome")
    Observable<MdeBase<MdeHomeTitle>> queryHome(@Query("cip") String cip,
                                       @Query("userId") String userId,
                                       @Query("vestBagName") String vestBagName,
                                       @Query("vestType") String vestType);

    @FormUrlEncoded
    @POST("app/user/login")
    Observable<MdeBase<MdeLogin>> login(@FieldMap NuHashMap params);

    /**
     * The query names phone, appName and mobilCode are what is sent, not the Java parameter names
     * such as userPhone.
     */
    @GET("app/user/smsCode")
    Observable<MdeBase<Object>> sendSmsCode(@Query("phone") String userPhone,
                                   @Query("appName") String appName,
                                   @Query("mobilCode") String mobilCode);

    /**
     * queryHomeSubject and queryLoanSubject call the same path with a query map and differ only in
     * the model the response is parsed into.
     */
    @GET("app/product/queryProduct")
    Observable<MdeBase<BeaHomeSubject>> queryHomeSubject(@QueryMap NuHashMap params);


    @GET("app/product/queryProduct")
    Observable<MdeBase<BeaLoanSubject>> queryLoanSubject(@QueryMap NuHashMap params);

    @GET
    Observable<ResponseBody> getDownloadUrl(@Url String url);


    /**
     * userId goes as a query parameter and the response is parsed into BeaReportInfo.
     */
    @GET("app/Merchant/getUrl")
    Observable<MdeBase<BeaReportInfo>> getReportUrl(@Query("userId") String userId);

    /**
     * Step three posts its ten loan-demand answers (plus avAmount and userId) as a form.
     */
    @FormUrlEncoded
    @POST("app/loan/submit")
    Observable<MdeBase<Object>> submitLoan(@FieldMap NuHashMap params);

}
