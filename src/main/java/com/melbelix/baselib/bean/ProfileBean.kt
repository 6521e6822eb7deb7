/*
 * Holds a user profile read from or written to JSON by Gson, each property bound to its exact JSON
 * key by @SerializedName, with nested lists of ActiveMarketsEntity, WechatIdentityBean and
 * CarPlatesBean records for the list-typed keys.
 */
package com.melbelix.baselib.bean

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection rather than through Kotlin's constructor checks, so a
 * key missing from the JSON leaves its property at the JVM default (null for strings and lists,
 * false for Booleans, 0 for birthDay and birthMonth) even though the types are declared non-null.
 * Because every property is a var and part of the generated equals and hashCode, changing a field
 * after the bean is stored in a hash-based set or map changes its hash.
 */
data class ProfileBean(
    @SerializedName("ageRange")
    var ageRange: String,
    @SerializedName("lastName")
    var lastName: String,
    @SerializedName("setPassword")
    var setPassword: Boolean,
    @SerializedName("tncConsent")
    var tncConsent: Boolean,
    @SerializedName("occupation")
    var occupation: String,
    @SerializedName("gender")
    var gender: String,
    @SerializedName("lastLoginDate")
    var lastLoginDate: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("phoneCountry")
    var phoneCountry: String,
    @SerializedName("regionalDTConsent")
    var regionalDTConsent: Boolean,
    @SerializedName("marketingConsent")
    var marketingConsent: Boolean,
    @SerializedName("registrationDate")
    var registrationDate: String,
    @SerializedName("ID")
    var ID: String,
    @SerializedName("lang")
    var lang: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("workEmail")
    var workEmail: String,
    @SerializedName("isNewChannel")
    var isNewChannel: Boolean,
    @SerializedName("memberId")
    var memberId: String,
    @SerializedName("birthDay")
    var birthDay: Int,
    @SerializedName("isRegionalMember")
    var isRegionalMember: Boolean,
    @SerializedName("isPhoneVerified")
    var isPhoneVerified: Boolean,
    @SerializedName("placeOfResidence")
    var placeOfResidence: String,
    @SerializedName("facebookId")
    var facebookId: String,
    @SerializedName("activeMarkets")
    var activeMarkets: List<ActiveMarketsEntity>,
    @SerializedName("fullName")
    var fullName: String,
    @SerializedName("firstName")
    var firstName: String,
    @SerializedName("birthMonth")
    var birthMonth: Int,
    @SerializedName("phoneNumber")
    var phoneNumber: String,
    @SerializedName("instagramId")
    var instagramId: String,
    @SerializedName("wechatIdentity")
    var wechatIdentity: List<WechatIdentityBean>,
    @SerializedName("maritalStatus")
    var maritalStatus: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("country")
    var country: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("area")
    var area: String,
    @SerializedName("province")
    var province: String,
    @SerializedName("creditCardRegisteredName")
    var creditCardRegisteredName: String,
    @SerializedName("carPlates")
    var carPlates: List<CarPlatesBean>
)
