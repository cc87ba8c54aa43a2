/*
 * Turns a byte count into a two-decimal string with a B, K, M or G suffix, dividing by powers of
 * 1024: 1536 gives 1.50K and 512 gives 512.00B.
 */
package app.util;

import java.text.DecimalFormat;

/**
 * 文件大小格式化
 *
 */
public class FileSizeFormatter {
    public FileSizeFormatter() {
    }

    public static String formatFileSize(long paramLong) {
        // The optional digit before the point drops a leading zero, so 0 bytes prints .00B.
        DecimalFormat localDecimalFormat = new DecimalFormat("#.00");
        if (paramLong < 1024L)
            return localDecimalFormat.format((double) paramLong) + "B";
        if (paramLong < 1048576L)
            return localDecimalFormat.format(paramLong / 1024.0D) + "K";
        if (paramLong < 1073741824L)
            return localDecimalFormat.format(paramLong / 1048576D) + "M";
        return localDecimalFormat.format(paramLong / 1073741824D) + "G";
    }
}
