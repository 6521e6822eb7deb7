/*
 * Wraps one HonorStudentsDataBean in data, the same single-field shape as HomeBean.
 */
package com.mirivan.cnc.bean

data class HonorStudentsBean(var data: HonorStudentsDataBean)
