/*
 * Wraps the message list, which MessageBean nests as its data field.
 */
package com.mirivan.cnc.bean

data class MessageDataBean(var message:List<MessageListBean>)
