/*
 * Receives AMap location updates and copies each result into the LocationInfo it shares with
 * LocationHelper, and also publishes the SDK error code to LocationHelper's static errorCode. On
 * success it fills in coordinates and an address; on failure it records a message. Callers read
 * the shared object instead of getting a return value, and fields from an earlier successful fix
 * stay in place when a later update fails.
 */
package app.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

import app.typing.LogUtil;

public class AmapLocationHandler implements AMapLocationListener {
    public LocationHelper.LocationInfo info;
    public AmapLocationHandler( LocationHelper.LocationInfo info){
        this.info = info;
    }
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {

        if (amapLocation != null) {
            // The static code is overwritten on every non-null update, so it reflects only the
            // latest one; 0 means success.
            LocationHelper.errorCode = amapLocation.getErrorCode();
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                //定位类型
                amapLocation.getLocationType();
                info.success = true;
                //获取纬度
                info.latitude = amapLocation.getLatitude();
                //获取经度
                info.longitude =  amapLocation.getLongitude();
                // Province, city, district, street, street number and AOI name are joined without
                // separators, and any null part appears as the text "null".
                info.address = amapLocation.getProvince()
                        + amapLocation.getCity()
                        + amapLocation.getDistrict()
                        + amapLocation.getStreet()
                        + amapLocation.getStreetNum()
                        + amapLocation.getAoiName();
                // When the SDK also reports a non-blank formatted address and country, the
                // detailed address is replaced by just province plus city and the country is
                // stored. Otherwise country keeps its earlier value, which starts as null.
                if (LocationHelper.isNotBlank(amapLocation.getAddress()) && LocationHelper.isNotBlank(amapLocation.getCountry())) {
                    info.address = amapLocation.getProvince()
                            + amapLocation.getCity();
                    info.country = amapLocation.getCountry();
                }
            } else {
                // 定位失败
                LogUtil.log("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // The message joins error code, error info and location detail with commas;
                // success is not reset here.
                info.message=amapLocation.getErrorCode()+","
                        +amapLocation.getErrorInfo()+","+amapLocation.getLocationDetail();
            }
        } else {
            // Only this handler's own reference is cleared; LocationHelper still holds the same
            // LocationInfo object.
            info=null;
        }
    }
}
