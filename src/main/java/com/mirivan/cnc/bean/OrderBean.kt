/*
 * Outer wrapper, so the order list is reached through data.order.
 */
package com.mirivan.cnc.bean

data class OrderBean(var data:OrderDataBean)
