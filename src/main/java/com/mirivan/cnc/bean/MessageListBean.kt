/*
 * Three string fields for one entry in MessageDataBean's message list.
 */
package com.mirivan.cnc.bean

data class MessageListBean(var msg_name:String, var msg_content:String,var msg_time:String)
