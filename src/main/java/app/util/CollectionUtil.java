/*
 * Static checks that accept null without throwing; isEmail runs its input through matches with the
 * fixed pattern below.
 */
package app.util;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * 判空与格式校验工具，参数为 null 时按空处理
 */
public class CollectionUtil {

    private static final String EMAIL_REGEX = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /**
     * 整个输入都要符合正则，null 不匹配
     */
    public static boolean matches(String regex, CharSequence input) {
        return input != null && Pattern.matches(regex, input);
    }

    public static boolean isEmail(String email) {
        return matches(EMAIL_REGEX, email);
    }
}
