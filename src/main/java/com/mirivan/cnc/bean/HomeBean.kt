/*
 * Wraps one HomeDataBean in data; the generated equals compares that nested bean field by field.
 */
package com.mirivan.cnc.bean

data class HomeBean(var data: HomeDataBean)
