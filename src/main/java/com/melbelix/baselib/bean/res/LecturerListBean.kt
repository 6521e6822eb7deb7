/*
 * Holds one lecturer record as mutable, non-null fields, and data-class equality compares all
 * seven properties.
 */
package com.melbelix.baselib.bean.res

data class LecturerListBean(
    var id: String,
    var lecturerId: String,
    var status: String,
    var trainingName: String,
    var lecturerName: String,
    var positionalTitle: String,
    var imageOssId: Int
)
