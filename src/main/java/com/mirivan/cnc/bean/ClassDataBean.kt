/*
 * Holds two lists, one of MyClasses and one of RecommendClasses.
 */
package com.mirivan.cnc.bean

data class ClassDataBean(
    var myClasses: List<MyClasses>,
    var recommendClasses: List<RecommendClasses>,
)
