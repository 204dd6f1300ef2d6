/*
 * Checks LocationHelper and AmapLocationHandler by handing AMapLocation objects built here
 * straight to the listener, so no real position is needed. getLocationInfo yields a JSON fragment
 * with country and address, and the handler fills a LocationInfo with coordinates, address,
 * country, success flag and error message.
 */
package app.location;

import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Location through AMap. */
public class LocationHelperTest extends AppTest {

    /**
     * Error code 0 marks a successful AMap fix; with addressAndCountry false, address and country
     * stay unset.
     */
    private static AMapLocation fix(boolean addressAndCountry) {
        AMapLocation l = new AMapLocation("gps");
        l.setErrorCode(0);
        l.setLatitude(22.54);
        l.setLongitude(113.93);
        l.setProvince("广东省");
        l.setCity("深圳市");
        l.setDistrict("南山区");
        l.setStreet("科技路");
        l.setNumber("1号");
        l.setAoiName("园区");
        if (addressAndCountry) {
            l.setAddress("广东省深圳市南山区科技路1号");
            l.setCountry("中国");
        }
        return l;
    }

    @Test
    public void infoStartsAmapAndReportsTheFix() {
        LocationHelper helper = new LocationHelper();
        helper.init(RuntimeEnvironment.getApplication());
        // Before any fix both fields are null and come out as the text "null" inside quotes.
        assertEquals(",\"country\":\"null\",\"address\":\"null\"", helper.getLocationInfo());
        waitFor(helper.client::isStarted);
        helper.listener.onLocationChanged(fix(true));
        // With a full address given, only province and city are reported, joined, not the full
        // address.
        assertEquals(",\"country\":\"中国\",\"address\":\"广东省深圳市\"", helper.getLocationInfo());
        assertTrue(helper.info.success);
        assertEquals(22.54, helper.info.latitude, 1e-9);
        assertEquals(113.93, helper.info.longitude, 1e-9);
        // Stops the AMap client so it doesn't outlive the test.
        helper.client.onDestroy();
    }

    @Test
    public void handlerLongAddressAndFailure() {
        LocationHelper.LocationInfo info = new LocationHelper().info;
        AmapLocationHandler handler = new AmapLocationHandler(info);
        handler.onLocationChanged(fix(false));
        // Without an address the handler joins province, city, district, street, number and AOI
        // name in that order.
        assertEquals("广东省深圳市南山区科技路1号园区", info.address);
        assertNull(info.country);

        info = new LocationHelper().info;
        handler = new AmapLocationHandler(info);
        AMapLocation failed = new AMapLocation("gps");
        failed.setErrorCode(12);
        failed.setErrorInfo("缺少定位权限");
        failed.setLocationDetail("detail");
        handler.onLocationChanged(failed);
        // errorCode is static, so it keeps the last failure across helper instances.
        assertEquals(12, LocationHelper.errorCode);
        assertTrue(info.message, info.message.startsWith("12,缺少定位权限") && info.message.endsWith(",detail"));
        assertFalse(info.success);
        assertNull(info.address);
    }
}
