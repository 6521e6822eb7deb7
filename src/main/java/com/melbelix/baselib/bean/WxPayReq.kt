package com.melbelix.baselib.bean

import java.math.BigDecimal

//{"memberId":"111","paymentSource":1,"qty":1,"source":1,"totalPrice":0.1,"type":2,"itemVOList":[{"itemId":11,"itemNum":1}]}
data class WxPayReq(
    var memberId: String,

    var paymentSource: Int, //支付渠道，wechat:1，支付宝：2,使用余额：3,google play:4,appstore:5,秒φ支付余额:6,秒φ支付微信:7, 秒φ支付支付宝:8,秒φ支付natapp:9, 香港natapp支付:10, 秒φ支付paypal:11
    var qty: Int,  // 1 数量固定为1,需要购买几张，请合理的生成多个订单
    var source: Int,
    var totalPrice: BigDecimal,   //单位，元次
    //充值大类1,站内2  source = 1，会员，source  = 2,秒币 3 活力币 4 价格 check 5 海外包月充值 6 阅读任务扫码支付礼包 7余额充值 8余额支付 9金币礼包支付
   var type:Int,
   var itemVOList:List<ItemVOList>
)
