/*
 * Holds one place with province and city as both ids and names, plus address and bus, metro and
 * taxi text.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class PlaceVOListBean(
    var id: String?,
    var provinceId: String?,
    var cityId: String?,
    var name: String?,
    var summary: String?,
    var address: String?,
    var trafficBus: String?,
    var trafficMetro: String?,
    var trafficTaxi: String?,
    var province: String?,
    var city: String?
) :
    Serializable
