/*
 * Formats a date as relative Chinese text: a time of day, 昨天/前天, a weekday, a month-day, or a full
 * date with the year, depending on how far the date is from now. The base SimpleDateFormat pattern
 * has three space-separated parts in Locale.CHINA: year, month-day and time. format() lets the
 * superclass write that text, splits it on spaces, and rebuilds the buffer from the parts. The
 * result is finally passed through the `format` template.
 */
package com.dalmedor.xiakan.utils

import java.text.FieldPosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DynamicTimeFormat : SimpleDateFormat {
    /**
     * This is a String.format template applied to the final text, and it needs exactly one %s
     * slot. For example, "更新于%s" turns "昨天 早上 08:30" into "更新于昨天 早上 08:30".
     */
    var format: String = "%s"

    constructor() : super(
        String.format(
            Locale.CHINA, "%s %s %s", "yyyy年",
            "M月d日",
            "HH:mm"
        ), Locale.CHINA
    )

    constructor(format: String) : this() {
        this.format = format
    }

    /**
     * Custom parts must not contain spaces, because format() splits on spaces and reads exactly
     * three fields by position.
     */
    constructor(
        yearFormat: String?,
        monthDayFormat: String?,
        timeFormat: String?
    ) : super(
        String.format(
            Locale.CHINA, "%s %s %s", yearFormat, monthDayFormat,
            timeFormat
        ), Locale.CHINA
    )

    constructor(
        format: String, yearFormat: String?,
        monthDayFormat: String?,
        timeFormat: String?
    ) : super(
        String.format(
            Locale.CHINA, "%s %s %s", yearFormat, monthDayFormat,
            timeFormat
        ), Locale.CHINA
    ) {
        this.format = format
    }

    override fun format(
        date: Date, buffer: StringBuffer,
        field: FieldPosition
    ): StringBuffer {
        val result = super.format(date, buffer, field)
        val dateCS = Calendar.getInstance()
        // `calendar` is this formatter's own calendar, which super.format has just set to the
        // target date. dateCS holds the current time.
        val targetCS = calendar
        // Despite its name, this holds the hour of day, from 0 to 23.
        val amPm = targetCS[Calendar.HOUR_OF_DAY]

        // year, month-day and time parts of the formatted text
        val dateFields =
            result.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        // Hour 12 gives 中午. Any other hour h gives PERIODS[h/6+1]: 0–5 gives 凌晨, 6–11 gives 早上,
        // 13–17 gives 下午, 18–23 gives 晚上. For example, 20/6+1 = 4, which gives 晚上.
        var time =
            if (amPm == 12) PERIODS[0] else PERIODS[amPm / 6 + 1]
        time += " " + dateFields[2]
        val thisYear = (dateFields[0] + dateFields[1] + " "
                + time)
        val thisMonthDay = dateFields[1] + " " + time
        // `result` is this same buffer, so it can only be cleared after the fields are copied out.
        // The buffer must also start empty, or its earlier text would be split as well.
        buffer.delete(0, buffer.length)

        if (dateCS[Calendar.YEAR] == targetCS[Calendar.YEAR]) {
            if (dateCS[Calendar.MONTH] == targetCS[Calendar.MONTH]) {
                val dateDayOfMonth = dateCS[Calendar.DAY_OF_MONTH]
                val targetDayOfMonth = targetCS[Calendar.DAY_OF_MONTH]
                // diff is today's day minus the target's day. For example, on the 15th a target on
                // the 13th gives 2, which gives 前天. A future date gives a negative diff and falls
                // through to month-day.
                val diff = dateDayOfMonth - targetDayOfMonth
                when (diff) {
                    0 -> {
                        buffer.append(time)
                    }

                    1 -> {
                        buffer.append("昨天 ")
                        buffer.append(time)
                    }

                    2 -> {
                        buffer.append("前天 ")
                        buffer.append(time)
                    }

                    3, 4, 5, 6 -> {
                        // Comparing WEEK_OF_MONTH means a date 3 to 6 days back shows a weekday
                        // only when it falls in the same week of the month and is not a Sunday.
                        val dateWeekOfYear = dateCS[Calendar.WEEK_OF_MONTH]
                        val targetWeekOfYear = targetCS[Calendar.WEEK_OF_MONTH]

                        if (dateWeekOfYear == targetWeekOfYear) {
                            val targetDayOfWeek = targetCS[Calendar.DAY_OF_WEEK]

                            if (targetDayOfWeek != Calendar.SUNDAY) {
                                buffer.append(WEEKDAYS[targetCS[Calendar.DAY_OF_WEEK] - 1])
                                buffer.append(' ')
                                buffer.append(time)
                            } else {
                                buffer.append(thisMonthDay)
                            }
                        } else {
                            buffer.append(
                                thisMonthDay
                            )
                        }
                    }

                    else -> buffer.append(thisMonthDay)
                }
            } else {
                buffer.append(thisMonthDay)
            }
        } else {
            buffer.append(thisYear)
        }
        // The wrapped text is appended after the plain text, then the plain prefix is deleted,
        // leaving only the wrapped form.
        val length = buffer.length
        buffer.append(
            String.format(
                Locale.CHINA,
                format, buffer.toString()
            )
        )
        buffer.delete(0, length)
        return buffer
    }

    companion object {
        /**
         * Indexed by DAY_OF_WEEK − 1, where Calendar.SUNDAY is 1, so Sunday maps to 周日.
         */
        private val WEEKDAYS = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")

        private val PERIODS = arrayOf("中午", "凌晨", "早上", "下午", "晚上")
    }
}
