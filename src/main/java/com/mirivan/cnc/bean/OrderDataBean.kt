/*
 * Carries the order list, which OrderBean nests as its data property.
 */
package com.mirivan.cnc.bean

data class OrderDataBean(var order:List<OrderListBean>)
