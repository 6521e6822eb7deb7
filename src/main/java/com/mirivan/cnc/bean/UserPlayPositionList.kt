/*
 * Wraps a mutable ArrayList of UserPlayPositionItem, and since the class, ArrayList and the items
 * are all Serializable, the whole list can be serialized.
 */
package com.mirivan.cnc.bean

import java.io.Serializable

data class UserPlayPositionList(var playList: ArrayList<UserPlayPositionItem>) : Serializable
