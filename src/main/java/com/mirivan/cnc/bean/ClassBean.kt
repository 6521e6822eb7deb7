/*
 * Top-level wrapper; its data field carries the class data bean.
 */
package com.mirivan.cnc.bean

data class ClassBean(
    var data: ClassDataBean
)
