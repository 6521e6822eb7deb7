package com.mirivan.cnc.wxapi

import com.melbelix.baselib.viewModel.AppModelNet

class WxEntryViewModel : AppModelNet() {

}
