/*
 * Groups the profile, token and reward profile objects that Gson fills from one account JSON
 * object.
 */
package com.melbelix.baselib.bean

import com.google.gson.annotations.SerializedName

data class AccountBean(
        @SerializedName("profile") var profile: ProfileBean,
        @SerializedName("token") var token: TokenBean,
        @SerializedName("rewardProfile") var rewardProfile: RewardProfileBean

)
