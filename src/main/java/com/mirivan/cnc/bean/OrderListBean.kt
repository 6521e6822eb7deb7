/*
 * One order entry; price and buy time are kept as plain strings.
 */
package com.mirivan.cnc.bean

data class OrderListBean(var img:String,var orderName:String,var orderIns:String,var orderPrice:String,var orderBuyTime:String)
