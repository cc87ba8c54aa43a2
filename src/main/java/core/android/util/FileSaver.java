/*
 * Writes an input stream to a file in one pass, creating any missing parent folders first.
 */
package core.android.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件保存工具
 */
public class FileSaver {

    /**
     * Copies the whole stream into the file, replacing its content, and closes both streams. The
     * parent folder is created when missing.
     */
    public static void saveStream(InputStream input, File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The result of mkdirs is ignored; if the folder still can't be made, opening the
            // FileOutputStream throws instead.
            parent.mkdirs();
        }
        // The caller's stream is a resource here, so it is closed even when a read or write
        // throws; the file is truncated, not appended to.
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 only at end of stream; a shorter count is normal, and only that many
            // bytes are written.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        }
    }
}
