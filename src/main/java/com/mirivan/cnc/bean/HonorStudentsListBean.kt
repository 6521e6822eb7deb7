/*
 * Holds five non-null String fields for one honor student; none of them may be null.
 */
package com.mirivan.cnc.bean

data class HonorStudentsListBean(var img:String,var student_name:String,var student_type:String,var honor:String,var location:String)
