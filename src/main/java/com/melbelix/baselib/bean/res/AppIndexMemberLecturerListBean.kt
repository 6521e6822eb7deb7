/*
 * Serializable value object for one lecturer entry.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * isChoosePeriod is nullable and defaults to true when not passed.
 */
data class AppIndexMemberLecturerListBean(
    var id:String,
    var imageUrl:String,
    var lecturerName:String,
    var positionalTitle:String,
    var buyFlag:Boolean,
    var imageOssId:Int,
    var isChoosePeriod:Boolean ?= true
):Serializable
