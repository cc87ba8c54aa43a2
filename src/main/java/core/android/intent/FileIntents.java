package core.android.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intent 文件工具：Android 7.0 起通过 FileProvider 的 content:// 地址共享文件
 */
public class FileIntents {
    /**
     * Matches the FileProvider declared in the manifest (res/xml/apk_file_paths).
     */
    public static final String AUTHORITY = "com.meltevex.trip.fileprovider";

    /**
     * Sets the file as the intent's data with the given MIME type and grants the receiving app read
     * access (and write access when writeAble is true).
     */
    public static void setDataAndType(Context context, Intent intent, String mimeType, File file, boolean writeAble) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // the provider shares, so the file must sit under one of those roots.
            Uri uri = FileProvider.getUriForFile(context, AUTHORITY, file);
            intent.setDataAndType(uri, mimeType);
            // The flags are added rather than set, so any flags the caller already put on the
            // intent are kept.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (writeAble) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), mimeType);
        }
    }
}
