package com.mirivan.cnc.bean

//消息
data class MessageBean(var data:MessageDataBean)
