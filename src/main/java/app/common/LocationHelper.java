/*
 * Runs one-shot location requests with a timeout and delivers one result per start on the main
 * thread. startLocation arms a timeout message before starting the client, and the location
 * listener posts either a success or an error message to the main-looper handler. Whichever
 * message is handled first calls stop, which clears the callback and pending messages, so any
 * later result is dropped. stop destroys the client, so each start builds a new one.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import app.base.BaseApplication;
import app.util.Logger;

public class LocationHelper implements AMapLocationListener {

    /**
     * Both methods run on the main thread; a timeout reaches onLocationError with code 0 and an
     * empty description.
     */
    public interface LocationCallback {
        void onLocationSuccess(AMapLocation location);

        void onLocationError(int errCode, String errDescription);
    }

    public AMapLocationClient client;
    /**
     * Delay before the timeout message fires; read again at each start, so setTimeout affects only
     * later starts.
     */
    public int timeoutMillis;
    /**
     * True between a start and the following stop; stop returns at once while it is false.
     */
    public boolean started;
    public boolean needAddress;
    public LocationCallback callback;

    /**
     * Message 1 carries an error (arg1 code, obj description) and message 2 a location in obj; the
     * timeout sent by startLocation is message 1 with no arguments.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // stop() clears the callback before delivery, so each start gets at most one
                    // result.
                    LocationCallback errorCallback = callback;
                    stop();
                    if (errorCallback != null) {
                        String errDescription = "";
                        if (msg.obj != null) {
                            errDescription = msg.obj.toString();
                        }
                        errorCallback.onLocationError(msg.arg1, errDescription);
                    }
                    break;
                case 2:
                    LocationCallback successCallback = callback;
                    stop();
                    if (successCallback != null) {
                        successCallback.onLocationSuccess((AMapLocation) msg.obj);
                    }
                    break;
            }
        }

    };

    /**
     * Defaults to a 10000 ms timeout with address lookup.
     */
    public LocationHelper() {
        this(10000, true);
    }

    public LocationHelper(int timeoutMillis, boolean needAddress) {
        setTimeout(timeoutMillis);
        setNeedAddress(needAddress);
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public synchronized void start(LocationCallback callback) {
        startLocation(callback, false);
    }

    /**
     * 开始定位
     *
     * @param callback
     */
    public synchronized void startLocation(LocationCallback callback, boolean onceLocationLatest) {
        try {
            // Restarting stops the previous request first, so its callback never receives a
            // result.
            if (started) {
                //先停
                stop();
            }
            started = true;
            this.callback = callback;
            // The timeout is armed before the client starts, so if a later step throws, the
            // callback still gets onLocationError when the delay runs out.
            handler.sendEmptyMessageDelayed(1, timeoutMillis);
            if (client == null) {
                client = new AMapLocationClient(BaseApplication.getAppContext());
            }
            client.setLocationListener(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocationLatest(onceLocationLatest);
            option.setNeedAddress(needAddress); //设置是否返回地址信息
            // 单次定位
            option.setOnceLocation(true);
            option.setMockEnable(false);
            option.setInterval(5000);
            client.setLocationOption(option);
            client.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 取消定位
    public synchronized void stop() {
        if (!started) {
            return;
        }
        // Removing every message drops both the pending timeout and any result not yet delivered.
        handler.removeCallbacksAndMessages(null);
        callback = null;
        if (client != null) {
            client.unRegisterLocationListener(this);
            client.stopLocation();  //停止定位
            // After onDestroy the client is unusable, so it is set to null and rebuilt on the next
            // start.
            client.onDestroy();
            client = null;
        }
        started = false;
    }

    // 定位结果回传
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            return;
        }
        // Clearing pending messages before posting ensures the timeout cannot fire after a result
        // and only the newest result stays queued.
        handler.removeMessages(2);
        handler.removeMessages(1);
        if (amapLocation.getErrorCode() == 0) {
            handler.removeMessages(2);
            Logger.info("lat:" + amapLocation.getLatitude());
            Logger.info("lng:" + amapLocation.getLongitude());
            Logger.info("address:" + amapLocation.getAddress());
            Logger.info("country:" + amapLocation.getCountry() + "  city:" + amapLocation.getCity());
            Logger.info("provider:" + amapLocation.getProvider());


            // 定位成功回调信息，设置相关消息
            double laitude = amapLocation.getLatitude();//获取纬度
            double longitude = amapLocation.getLongitude();//获取经度

            // Posting through the handler rather than calling back directly moves delivery onto
            // the main thread and through the single stop-then-callback path.
            Message message = handler.obtainMessage(2, amapLocation);
            handler.sendMessageDelayed(message, 0);
        } else {
            Logger.error("locate errorCode=" + amapLocation.getErrorCode() + " errorInfo:" + amapLocation.getErrorInfo());
            int errcode = amapLocation.getErrorCode();
            //定位失败处理
            Message message = handler.obtainMessage(1, errcode, 1, "code=" + errcode);
            handler.sendMessageDelayed(message, 0);
        }
    }
}
