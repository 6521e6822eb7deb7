package com.mirivan.cnc.bean

import java.io.Serializable

/**
 * User 记录播放位置
 */
data class UserPlayPositionItem(var chapterId: String, var position: Int) : Serializable
