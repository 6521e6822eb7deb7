/*
 * Static helpers for checking text input, parsing and formatting dates, and shortening large
 * counts. The date helpers build a new SimpleDateFormat on each call with the default locale.
 * Except on the Z-suffixed parse path, they also use the default time zone. Several helpers turn
 * parse failures into 0 or an empty string instead of throwing. chineseFilter relies on isChinese,
 * and isNotNull simply negates isNull.
 */
package app.util

import android.annotation.SuppressLint
import android.text.InputFilter
import app.core.App
import java.math.BigDecimal
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.regex.Pattern

object FormatUtils {

    /**
     * Returning "" rejects the whole inserted range as soon as one character fails isChinese.
     * Returning null keeps the input unchanged, so a deletion (start == end) always passes.
     */
    var chineseFilter: InputFilter = InputFilter { src, start, end, dst, dstart, dend ->
        var temp = start
        while (temp < end) {
            if (!isChinese(src[temp])) {
                return@InputFilter ""
            }
            temp += 1
        }
        null
    }

    /**
     * 判断是否为中文
     */
    fun isChinese(c: Char): Boolean {
        // Besides CJK ideographs, this also accepts general punctuation, CJK symbols and the
        // half-width/full-width forms block. Full-width letters and digits therefore count as
        // Chinese too.
        val ub = Character.UnicodeBlock.of(c)
        return ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS ||
                ub === Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS ||
                ub === Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A ||
                ub === Character.UnicodeBlock.GENERAL_PUNCTUATION ||
                ub === Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION ||
                ub === Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }

    /**
     * 不为空验证
     */
    fun isNotNull(param: Any?): Boolean {
        return !isNull(param)
    }

    /**
     * 为空验证
     */
    fun isNull(param: Any?): Boolean {
        return param == null
    }

    /**
     * 验证手机号
     */
    fun isPhoneNumber(phone: String): Boolean {
        // Matches eleven digits: a leading 1, a second digit from 3 to 9, then nine more.
        // Pattern.matches requires the whole string to match.
        val regex = "^1[3-9]\\d{9}\$"
        return Pattern.matches(regex, phone)
    }

    /**
     *
     * 比较时间大小
     *
     * @param startDate 较小的时间。例：2015-02-23 08:00:00
     * @param endDate   较大的时间。例：2015-02-23 10:00:00
     * @return 0则转换或比较失败；1较小的时间大于较大的时间；2较小的时间等于较大的时间；3较小的时间小于较大的时间
     */
    @SuppressLint("SimpleDateFormat")
    fun compareDates(startDate: String, endDate: String, pattern :String? = "yyyy-MM-dd HH:mm:ss"): Int {
        val dateFormat = SimpleDateFormat(pattern)
        try {
            val dt1 = dateFormat.parse(startDate)
            val dt2 = dateFormat.parse(endDate)
            // The codes compare end against start. For example, 08:00 and 10:00 on the same day
            // give 3, and an end earlier than the start gives 1.
            return when {
                dt2.time < dt1.time -> 1
                dt2.time == dt1.time -> 2
                dt2.time > dt1.time -> 3
                else -> 0
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
            // A ParseException from either string lands here and is reported as 0.
            return 0
        }
    }

    /**
     * 转换为毫秒值
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDateToMillis(date: String, pattern: String): Long {
        return try {
            // Input with Z is parsed as UTC with the fixed pattern and the pattern argument is
            // ignored; HH is the 24-hour field.
            if (date.contains("Z")) {
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                sdf.parse(date, ParsePosition(0)).time
            } else {
                SimpleDateFormat(pattern).parse(date, ParsePosition(0)).time
            }
        } catch (ex: Exception) {
            // Reached when the pattern is invalid or parsing fails. The ParsePosition overload
            // returns null on failure, and reading .time on that null throws.
            0L
        }
    }

    /**
     * 获取天
     */
    fun getDayOfMonth(millis: Long): String {
        // Formats in the default time zone, zero-padded to two digits, so the fifth day gives
        // "05". getMonth does the same for the month.
        return SimpleDateFormat("dd").format(millis)
    }

    /**
     * 获取月
     */
    fun getMonth(millis: Long): String {
        return SimpleDateFormat("MM").format(millis)
    }

    /**
     * 格式化时间
     */
    fun formatDate(millis: Long, format: String): String {
        return SimpleDateFormat(format).format(millis)
    }

    /**
     *  字符串转时间戳
     */
    fun dateStringToMillis(date: String): String {
        // The full date-time pattern is tried first. Text it cannot parse yields null, whose .time
        // throws. The catch then retries with year and month only, which gives that month's first
        // day at local midnight. The millis are returned as decimal text.
        return try {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            simpleDateFormat.parse(date, ParsePosition(0)).time.toString()
        } catch (ex: Exception) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM")
            simpleDateFormat.parse(date, ParsePosition(0)).time.toString()
        }
    }

    /**
     * 格式化时间,返回空串
     */
    @SuppressLint("SimpleDateFormat")
    fun formatDateOrEmpty(millis: Long, pattern: String): String {
        return try {
            // An invalid pattern throws IllegalArgumentException, which becomes an empty string.
            SimpleDateFormat(pattern).format(millis)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * 获取字符串
     */
    fun getString(any: Any, resid: Int): String = App.appContext.resources.getString(resid)

    /**
     * 数量格式化
     */
    fun formatCount(num: String): String {
        if (num.isEmpty()) return "0"
        var result = "0"
        try {

            // Values below 9999 are returned unchanged. Text that is not an Int, including numbers
            // above Int.MAX_VALUE, throws here, and the catch returns the input as it is.
            if (Integer.parseInt(num) < 9999) {
                result = num
            } else {
                val decimal = StringBuffer()
                val tenThousand = BigDecimal("10000")
                val hundredMillion = BigDecimal("100000000")
                val bigNum = BigDecimal(num)
                val tempString: String
                val tempChar: String
                // Taken whenever bigNum is below 100000000, giving a count in units of ten
                // thousand. For example, "12345" becomes 1.2345. Division by a power of ten always
                // terminates, so divide does not throw.
                if (bigNum.compareTo(tenThousand) == 0 && bigNum.compareTo(tenThousand) == 1 || bigNum.compareTo(hundredMillion) == -1) {
                    tempString = bigNum.divide(tenThousand).toString()
                    tempChar = "w"
                } else if (bigNum.compareTo(hundredMillion) == 0 || bigNum.compareTo(hundredMillion) == 1) {
                    tempString = bigNum.divide(hundredMillion).toString()
                    tempChar = "亿"
                } else {
                    tempString = ""
                    tempChar = ""
                }
                if ("" != tempString) {
                    // A whole quotient is used directly: "120000" gives 12 and then "12w".
                    if (tempString.indexOf(".") == -1) {
                        decimal.append(tempString)
                        decimal.append(tempChar)
                    } else {
                        // Keeps exactly one digit after the point and truncates it, so 1.2345
                        // gives "1.2w". If that digit is 0, the fraction is dropped, so 10.05
                        // gives "10w".
                        val start = tempString.indexOf(".") + 1
                        val end = start + 1
                        val behindPoint = tempString.substring(start, end)
                        if (behindPoint != "0") {
                            decimal.append(tempString.substring(0, end))
                            decimal.append(tempChar)

                        } else {
                            decimal.append(tempString.substring(0, start - 1))
                            decimal.append(tempChar)

                        }
                    }
                }
                result = if (decimal.isNullOrEmpty()) "0" else decimal.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            result = num
        }
        return result
    }
}
