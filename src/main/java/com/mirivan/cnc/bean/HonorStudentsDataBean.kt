/*
 * Holds the honor_students list of HonorStudentsListBean entries, which can be changed in place.
 */
package com.mirivan.cnc.bean

data class HonorStudentsDataBean(var honor_students: MutableList<HonorStudentsListBean>)
