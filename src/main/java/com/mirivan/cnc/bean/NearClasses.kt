package com.mirivan.cnc.bean

//头部健康机房附近课程
data class NearClasses(var startTime: String, var img: String, var className: String, var tearchName: String)
