/*
 * Pairs a url string with an integer index; only String and Int fields, so it serializes directly.
 */
package com.mirivan.cnc.bean

import java.io.Serializable

data class CourseDetailScrollIndexItem(var url: String, var index: Int) : Serializable {
}
