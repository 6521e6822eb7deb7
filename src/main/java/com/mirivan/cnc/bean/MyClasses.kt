/*
 * Keeps class progress as two plain ints; equality compares all five fields.
 */
package com.mirivan.cnc.bean

data class MyClasses(var img: String, var className: String, var introduce: String, var totalClassNum: Int, var completeClassNum: Int)
