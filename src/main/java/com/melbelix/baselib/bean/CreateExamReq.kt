/*
 * Collects the fields of an exam creation request; every property is nullable, so any may be left
 * unset.
 */
package com.melbelix.baselib.bean

data class CreateExamReq(

       var placeId:Int?,
       var examId:Int?,
      var realName:String?,
      var sex:Int?,
      var phone:String?,
      var idType:String?,
      var idNo:String?,
      var highestEducation:String?,
      var idHeadImage:String?,
      var coachIdImage:String?


        )
