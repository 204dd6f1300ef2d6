/*
 * Wraps an AMap location client. init stores the context, and startLocating builds a client for a
 * single high-accuracy fix with address lookup and starts it; AmapLocationHandler then writes
 * results into info as they arrive. getLocationInfo starts locating on first use and returns
 * whatever info holds at that moment, so the first call sees null country and address. errorCode
 * is static and shared by every instance.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

public class LocationHelper {

    /**
     * Latest AMap error code written by the handler; it is 0 both before any result and after a
     * successful one.
     */
    public static int errorCode = 0;
    //在上下文初始化
    public Context context;
    public LocationInfo info = new LocationInfo();
    //声明定位回调监听器
    public AmapLocationHandler listener= null;
    //声明AMapLocationClient类对象.初始化定位
    public AMapLocationClient client=null;
    //声明AMapLocationClientOption对象.定位参数
    public AMapLocationClientOption clientOption=null;

    /**
     * True for null, empty or whitespace-only strings, checked character by character with
     * Character.isWhitespace. For example, " \t" is blank and " a " is not.
     */
    public static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * Must run before startLocating or getLocationInfo, because the client is built from this
     * context.
     */
    public void init(Context context) {
        this.context = context;
    }

    /**
     * 真正定位的函数
     */
    public final void startLocating() {
        client = new AMapLocationClient(context);
        listener = new AmapLocationHandler(info);
        //设置定位回调监听
        client.setLocationListener(listener);
        //初始化AMapLocationClientOption对象
        clientOption = new AMapLocationClientOption();
        //设置定位的用途
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //可选，设置定位模式为高精度模式
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置是否单次定位
        clientOption.setOnceLocationLatest(true);
        //可选，设置发送定位请求的时间间隔
        clientOption.setInterval(3000);
        //可选，设置是否返回逆地理地址信息
        clientOption.setNeedAddress(true);
        //可选，设置是否允许模拟位置
        clientOption.setMockEnable(true);
        // The client was just constructed, so this is always non-null. The option requests a
        // single fix with address lookup, and stopLocation before startLocation restarts any
        // request under the new option.
        if (client != null) {
            client.setLocationOption(clientOption);
            client.stopLocation();
            client.startLocation();
        }
    }

    /**
     * 对外提供定位结果
     */
    public String getLocationInfo() {
        // Only the first call starts locating. The fix arrives later through the listener, so this
        // call's output is built from info before any result.
        if (client == null) {
            startLocating();
        }
        StringBuffer json = new StringBuffer();
        // The output begins with a comma and has no braces, so it is a fragment rather than a
        // complete JSON object. Unset fields appear as quoted null, for example
        // ,"country":"null","address":"null".
        json.append(
                ",\"country\":\"" + info.country + "\""
        ).append(",\"address\":\"" + info.address + "\"");


        return json.toString();
    }


    /**
     * Inner, non-static class, so each instance belongs to a LocationHelper; its fields are filled
     * by AmapLocationHandler.
     */
    public class LocationInfo {
        public boolean success = false;
        public String message;
        public Double longitude, latitude;
        public String country;
        public String address;

        @Override
        public String toString() {
            return "Info{" +
                    "success=" + success +
                    ", longitude=" + longitude +
                    ", latitude=" + latitude +
                    ", country='" + country + '\'' +
                    ", address='" + address + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

}
