package com.mirivan.cnc.bean

/***************************
 *
 * 图片列表
 *
 ***************************/
data class ImageListBean(var imgIndex: Int, var imgSrcList: List<String>)
