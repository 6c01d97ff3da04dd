/*
 * Wraps an AMap location client in a lazily built shared helper that asks for high-accuracy,
 * GPS-first fixes with addresses every 2000 ms. getInstance builds the helper, whose constructor
 * configures the client and attaches a listener, and startLocation then begins updates. Each fix
 * with error code 0 is stored as lastLocation and handed to the registered callback, while
 * failures are only logged. After every listener call, failed or not, the client is stopped, so
 * updates end until startLocation is called again.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class LocationHelper {
    public final String TAG = LocationHelper.class.getSimpleName();
    /**
     * Shared helper, replaced whenever it is missing or holds no client.
     */
    public static LocationHelper instance;
    public AMapLocationClient locationClient;
    public Callbacks.LocationCallback callback;
    /**
     * Most recent fix with error code 0; it stays null until one arrives and is kept when later
     * fixes fail.
     */
    public AMapLocation lastLocation;

    public static LocationHelper getInstance(Context context) {
        // The check is repeated inside the lock so that two threads racing past the first check
        // build only one helper.
        if (instance == null || instance.locationClient == null) {
            synchronized (LocationHelper.class) {
                if (instance == null || instance.locationClient == null) {
                    // The context passed on later calls is ignored once a client is built.
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    public LocationHelper(Context context) {
        // A failed client construction is only printed, leaving locationClient null: startLocation
        // then does nothing and the next getInstance builds the client again.
        try {
            initClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing once a client exists, so repeated calls keep the first listener and options;
     * exceptions from the client constructor reach the caller.
     */
    public final void initClient(Context context) throws Exception {
        if (locationClient == null) {
            Log.i(TAG, "mAMapLocationClient == null ");
            locationClient = new AMapLocationClient(context);
            AMapLocationListener aMapLocationListener = new AMapLocationListener() {

                @Override
                public void onLocationChanged(AMapLocation location) {
                    Log.i(TAG, "aMapLocationListener mAMapLocationClient : " + (locationClient == null));

                    if (location != null) {
                        // 定位成功回调信息，设置相关消息
                        if (location.getErrorCode() == 0) {
                            float accuracy = location.getAccuracy();
                            Log.d(TAG, "accuracy:" + accuracy);
                            handleLocation(location, accuracy);
                            Log.d(TAG, " location = " + location.toStr());
                        } else {
                            Log.d(TAG, "Failed_TYPE:setLocation");
                            // 显示错误信息ErrCode是错误码，errInfo是错误信息
                            Log.e(TAG, "location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                        }
                    }
                    Log.i(TAG, "before aMapLocationListener  stop  mAMapLocationClient : " + (locationClient == null));

                    // Stopping here after each call means a single startLocation yields one round
                    // of reports even though setOnceLocation is false.
                    if (locationClient != null) {
                        Log.i(TAG, "aMapLocationListener  stop  mAMapLocationClient : " + (locationClient == null));
                        locationClient.stopLocation();
                    }
                }
            };
            // 设置定位回调监听
            locationClient.setLocationListener(aMapLocationListener);

            AMapLocationClientOption mOption = new AMapLocationClientOption();
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式
            mOption.setNeedAddress(true);
            mOption.setOnceLocation(false);//可选，设置是否单次定位
            mOption.setWifiActiveScan(true);//可选，设置是否开启wifi扫描
            mOption.setMockEnable(false);//可选，设置是否允许模拟位置
            mOption.setGpsFirst(true);
            // With the stop in the listener, this interval only matters if the client keeps
            // running between callbacks.
            mOption.setInterval(2000);//可选，设置定位间隔
            locationClient.setLocationOption(mOption);
            locationClient.disableBackgroundLocation(true);
        }
    }

    public void startLocation() {
        if (locationClient != null) locationClient.startLocation();
    }

    /**
     * Records the fix before notifying, so a callback that reads getLastLocation sees this same
     * location.
     */
    public final void handleLocation(AMapLocation location, float newReportAccuracy) {
        if (location != null) {
            Log.d(TAG, "location.getLatitude():" + location.getLatitude()
                    + ", location.getLongitude():" + location.getLongitude());
            this.lastLocation = location;
            if (this.callback != null) {
                this.callback.onLocationResult(location);
            }
        } else {
            Log.d(TAG, "location == null");
        }
    }

    /**
     * Replaces any earlier callback; passing null stops notifications, and returning this allows
     * chaining after getInstance.
     */
    public LocationHelper setCallback(Callbacks.LocationCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Returns null until the first fix with error code 0.
     */
    public AMapLocation getLastLocation() {
        return lastLocation;
    }
}
