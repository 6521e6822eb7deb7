/*
 * Course start and end times with a mutable list of unlock-time strings.
 */
package com.melbelix.baselib.bean.res

data class PeriodCalendarBean(
    var courseStartTime: String,
    var courseEndTime: String,
    var unlockTime: MutableList<String>
)
