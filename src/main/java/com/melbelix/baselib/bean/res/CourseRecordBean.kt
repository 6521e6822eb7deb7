/*
 * Course record entry whose fields are all non-null; Serializable allows Java object
 * serialization.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class CourseRecordBean(
    var title : String,var record : String, var buyFlag: Boolean,
    var courseId : String,var chapterName: String
) : Serializable
