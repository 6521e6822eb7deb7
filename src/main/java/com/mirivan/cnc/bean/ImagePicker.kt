package com.mirivan.cnc.bean

//本地或者数据库图片的一个模型类
class ImagePicker{
    var added = false//是否是添加图标
    /**
     * Both paths default to null, so check added before reading either one.
     */
    var localUrl:String?=null//本地图片的路径
    var remoteImageId:String?=null//数据库中图片的id
}
