/*
 * Carries four string fields for one recommended class: image, class name, introduction and start
 * time.
 */
package com.mirivan.cnc.bean

data class RecommendClasses(
    var img:String,
    var className:String,
    var introduce:String,
    var startTime:String
)
