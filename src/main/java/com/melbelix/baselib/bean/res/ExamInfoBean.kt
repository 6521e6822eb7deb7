/*
 * Groups an exam's status, venue info and application info, and every field may be null.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class ExamInfoBean(
    var status:String?,
    var examInfoVO:ExamInfoVOBean?,//考场信息
    var examApplyVO:ExamApplyVOBean?,
):Serializable
