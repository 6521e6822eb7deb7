/*
 * Pairs the user's own training entries with recommended ones, both of the same UserTrain shape.
 */
package com.melbelix.baselib.network.repository

data class MemberLearnListBean(
    var userTrain: List<UserTrain>,
    var recommend: List<UserTrain>
)
