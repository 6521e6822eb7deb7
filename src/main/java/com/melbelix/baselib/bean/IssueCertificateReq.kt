/*
 * Request data carrying a period identifier and a member name as strings.
 */
package com.melbelix.baselib.bean

data class IssueCertificateReq(var periodId: String,
                               var memberName: String)
