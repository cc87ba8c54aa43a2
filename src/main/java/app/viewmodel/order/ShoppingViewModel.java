/*
 * Posts refund and change requests to FlightOrderApi and uploads image files through FileService.
 * Each request carries the current session user's token and gets a new LiveData that
 * LiveDataApiCallback fills. For uploads, every path becomes a multipart part. Its media type
 * comes from the file's first bytes, mapped through a small header table with jpeg as the
 * fallback, and its file name is the current time in milliseconds plus the path's extension. The
 * static helpers do the byte reading and hex formatting, and getToday formats the current date.
 */
package app.viewmodel.order;

import android.text.TextUtils;

import com.meltevex.trip.entity.bean.ResFileInfo;
import com.meltevex.trip.entity.dto.UserInfo;
import com.meltevex.trip.entity.req.AppShoppingDChangeReqInfo;
import com.meltevex.trip.entity.req.AppShoppingDReturnReqInfo;
import com.meltevex.trip.entity.req.RspOrderDataOfString;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.FileService;
import app.api.FlightOrderApi;
import app.core.AppConfig;
import app.core.SessionStore;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ShoppingViewModel extends ViewModel {
    // 退票
    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> submitShoppingReturn(AppShoppingDReturnReqInfo returnInfo) {
        // Sends returnInfo through returnOrder; submitShoppingChange follows the same steps with
        // changeOrder.
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        final Call<DL_Rsp<RspOrderDataOfString>> call = api.returnOrder(
                SessionStore.getInstance().getUserInfo().getAuthToken(),
                returnInfo
        );
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        ApiCallback<DL_Rsp<RspOrderDataOfString>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public MutableLiveData<DL_Rsp<RspOrderDataOfString>> submitShoppingChange(AppShoppingDChangeReqInfo changeInfo) {
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        final Call<DL_Rsp<RspOrderDataOfString>> call = api.changeOrder(
                SessionStore.getInstance().getUserInfo().getAuthToken(),
                changeInfo
        );
        MutableLiveData<DL_Rsp<RspOrderDataOfString>> liveData = new MutableLiveData<>();
        ApiCallback<DL_Rsp<RspOrderDataOfString>> callback = new LiveDataApiCallback<>(liveData, DL_Rsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public MutableLiveData<ListRsp<ResFileInfo>> uploadImages(List<String> fileList, String directory) {
        final FileService api = ApiClient.create(AppConfig.apiUrl, FileService.class);
        final UserInfo userInfo = SessionStore.getInstance().getUserInfo();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Parts keep the order of fileList, and an empty list sends an upload with no parts. Each
        // file's header is read while its part is built.
        for (String filePath : fileList) {
            parts.add(buildImagePart(filePath));
        }
        final Call<ListRsp<ResFileInfo>> call = api.uploadFiles(userInfo.getAuthToken(),
                directory, parts);
        MutableLiveData<ListRsp<ResFileInfo>> liveData = new MutableLiveData<>();
        ApiCallback<ListRsp<ResFileInfo>> callback = new LiveDataApiCallback<>(liveData, ListRsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public final MultipartBody.Part buildImagePart(String imagePath) {
        File file = new File(imagePath);
        // The media type is image/ plus the detected type, for example image/png when the header
        // matches the png key, and image/jpeg otherwise.
        RequestBody fileBody = RequestBody.create(file, MediaType.get("image/" + getImageType(file.getAbsolutePath())));
        // The last "." anywhere in the path is used, even one inside a directory name. A path with
        // no "." gives -1, and the name then has no extension.
        int pos = file.getAbsolutePath().lastIndexOf(".");// 文件名中，"."出现的最后的位置
        int end = file.getAbsolutePath().length(); // 文件名的总长度
        // For /sdcard/pic/a.png, pos is the index of the last dot and fileN is .png; without a dot
        // fileN is empty.
        String fileN = pos < 0 ? "" : file.getAbsolutePath().substring(pos, end);
        // Names come from System.currentTimeMillis, so parts built within the same millisecond
        // share the number.
        return MultipartBody.Part.createFormData("file", System.currentTimeMillis() + fileN, fileBody);
    }

    public static String toHex(byte[] buffer) {
        // Each byte yields two characters, so the result is twice buffer.length long.
        StringBuffer sb = new StringBuffer(buffer.length);
        String temp;
        for (int i = 0; i < buffer.length; i++) {
            // Masking with 0xFF turns a negative byte into 0 to 255, so byte -1 becomes 255 and
            // prints as FF; a single digit such as a is padded to 0A.
            temp = Integer.toHexString(0xFF & buffer[i]);
            if (temp.length() < 2) {
                sb.append(0);
            }
            sb.append(temp.toUpperCase());
        }
        return sb.toString();
    }

    public static String readFileHeader(String filePath) {
        FileInputStream fileStream = null;
        String value = null;
        try {
            fileStream = new FileInputStream(filePath);
            // Only three bytes are read, so the result is at most six hex characters. If opening
            // or reading throws, the exception is swallowed and null is returned.
            byte[] buffer = new byte[3];
            fileStream.read(buffer, 0, 3);
            value = toHex(buffer);
        } catch (Exception e) {
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                }
            }
        }
        return value;
    }

    public static String getImageType(String filePath) {
        HashMap<String, String> map = new HashMap<>();
        //常见图片头 的16进制 信息
        map.put("FFD8FF", "jpeg");
        map.put("89504E", "png");
        map.put("47494638", "gif");
        map.put("49492A00", "tif");
        map.put("424D", "bmp");
        // A null or unmatched header makes map.get return null, so the type falls back to jpeg. On
        // a match, the file header is read a second time to return the value.
        if (TextUtils.isEmpty(map.get(readFileHeader(filePath)))) {
            return "jpeg";
        } else {
            return map.get(readFileHeader(filePath));
        }
    }

    public String getToday() {
        Date date = new Date();
        // Gives a zero-padded year-month-day string of ten characters in the device's default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }
}
