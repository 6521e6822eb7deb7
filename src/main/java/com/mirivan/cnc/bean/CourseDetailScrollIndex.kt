/*
 * Wraps an ArrayList of scroll index items and is Serializable, as each item is too.
 */
package com.mirivan.cnc.bean

import java.io.Serializable
import java.util.ArrayList

data class CourseDetailScrollIndex(var indexList: ArrayList<CourseDetailScrollIndexItem>) : Serializable {

}
