/*
 * Holds one laboratory's image, name and position as mutable strings.
 */
package com.mirivan.cnc.bean

data class Laboratory(var img: String, var name: String, var position: String)
