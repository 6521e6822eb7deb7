/*
 * Holds an image, tutorName and tutotType string for one tutor entry, all required and non-null.
 */
package com.mirivan.cnc.bean

data class TutorGroup(var img:String,var tutorName:String,var tutotType:String)
