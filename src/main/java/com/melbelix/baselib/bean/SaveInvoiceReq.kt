/*
 * Holds invoice details for one order code; the amount is a string and riseType an integer code.
 */
package com.melbelix.baselib.bean

data class SaveInvoiceReq(
    var orderCode:String,
    var invoiceAmount:String,
    var riseType:Int,
    var rise:String,
    var email:String,
    var taxNumber:String
)
