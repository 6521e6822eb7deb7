/*
 * Passes order calls straight to ApiService: the list of orders, one order's detail looked up by
 * order number, and saving an invoice request.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.SaveInvoiceReq
import com.melbelix.baselib.bean.res.OrderDetailBean
import com.melbelix.baselib.bean.res.OrderListBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class OrderRepository : BaseRepository() {

    suspend fun ordersList(): BaseResponse<List<OrderListBean>> {
        return ApiService.ordersList()
    }

    suspend fun orderDetail(orderNo: String): BaseResponse<OrderDetailBean> {
        return ApiService.orderDetail(orderNo)
    }

    /**
     * The request object goes to the service unchanged, and the response carries a String payload
     * rather than a bean.
     */
    suspend fun saveInvoice(req: SaveInvoiceReq): BaseResponse<String> {
        return ApiService.saveInvoice(req)
    }
}
