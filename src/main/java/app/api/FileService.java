/*
 * Uploads a list of multipart parts in one POST under files/{path} and gets back a ListRsp of
 * ResFileInfo.
 */
package app.api;

import com.meltevex.trip.entity.bean.ResFileInfo;
import com.meltevex.trip.entity.rsp.ListRsp;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

/**
 * The path value is URL-encoded, so "a/b" becomes files/a%2Fb rather than two segments.
 */
public interface FileService {
    // 上传文件
    @Multipart
    @POST("files/{path}")
    Call<ListRsp<ResFileInfo>> uploadFiles(
            @Header("Authorization") String token,
            @Path("path") String path,
            @Part List<MultipartBody.Part> images);
}
