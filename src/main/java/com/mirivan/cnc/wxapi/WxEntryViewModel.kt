/*
 * Declares a view model over BaseRepository that adds no members to what AppModelNet provides.
 */
package com.mirivan.cnc.wxapi

import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.viewModel.AppModelNet

class WxEntryViewModel : AppModelNet<BaseRepository>() {

}
