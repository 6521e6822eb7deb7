/*
 * Groups five mutable lists, one per category: nearClasses, dietClasses, tutorGroup, studentStyle
 * and laboratory. The generated equals compares all five lists.
 */
package com.mirivan.cnc.bean

data class HomeDataBean(var nearClasses: MutableList<NearClasses>,
                        var dietClasses: MutableList<DietClasses>,
                        var tutorGroup: MutableList<TutorGroup>,
                        var studentStyle: MutableList<StudentStyle>,
                        var laboratory: MutableList<Laboratory>)
