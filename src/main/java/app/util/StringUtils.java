package app.util;

public class StringUtils {
    /**
     * 判断字符串是否为空或只含空白
     *
     * @param str 检查的字符串
     * @return 如果字符串为空或只含空白，则返回 true
     */
    public static boolean isBlank(final String str) {
        if (isEmpty(str)) {
            return true;
        }

        // trim removes only chars up to U+0020, so an ideographic space counts as content.
        return str.trim().length() > 0 ? false : true;
    }

    /**
     * 判断字符串是否为空
     *
     * @param str 检查的字符串
     * @return 如果字符串为空，则返回 true
     */
    public static boolean isEmpty(final String str) {
        return str == null || str.length() <= 0;
    }
}
