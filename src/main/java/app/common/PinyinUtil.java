/*
 * Converts text to lowercase pinyin without tone marks, one character at a time, copying
 * characters outside the basic CJK range unchanged.
 */
package app.common;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    /**
     * 汉字转化为拼音
     *
     * @param str
     * @return
     */
    public static String toPinyin(String str) {
        // A null argument throws here.
        char[] srcStr = str.toCharArray();
        int len = srcStr.length;
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);//输出小写
        // 无音标
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes the vowel ü as the letter v.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder dictCode = new StringBuilder();
        try {
            for (int i = 0; i < len; i++) {
                //过滤非[\u4E00-\u9FA5]+
                if (java.lang.Character.toString(srcStr[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    //汉字
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(srcStr[i],
                            format);
                    // Only the first reading is used for characters with several, and no separator
                    // is added, so syllables join directly, for example 北京 becomes beijing.
                    if (temp != null && temp.length > 0) {
                        dictCode.append(temp[0]);
                    }
                } else {
                    //非汉字
                    dictCode.append(java.lang.Character.toString(srcStr[i]));
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // If the format is rejected, the loop stops and the text converted so far is returned.
            e.printStackTrace();
        }
        return dictCode.toString();
    }


}
