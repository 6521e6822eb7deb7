/*
 * Groups a subject's counts with three optional SubjectListVO lists.
 */
package com.melbelix.baselib.bean

import java.io.Serializable

/**
 * Only subjectId is non-null, and the counts are strings rather than numbers.
 */
data class SubjectListBean(
    var totalQty: String?,
    var finishQty: String?,
    var subjectId: String,
    var subjectListVO: MutableList<SubjectListVO>?,
    var wrongSubjectListVO: MutableList<SubjectListVO>?,
    var collectSubjectListVO: MutableList<SubjectListVO>?
):Serializable
