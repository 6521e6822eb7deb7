/*
 * Holds five String fields; price and enrollNum are kept as text, not numbers.
 */
package com.mirivan.cnc.bean

data class DietClasses(var img:String,var className:String,var introduce:String,var price:String,var enrollNum:String)
