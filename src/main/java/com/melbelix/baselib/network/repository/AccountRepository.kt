/*
 * Account and profile calls for login, verification codes, member data, periods and picture
 * upload. Each is a suspend function that builds any request object from its arguments and returns
 * the ApiService BaseResponse unchanged. Nothing here catches errors, so exceptions from
 * ApiService reach the caller, which can map them through ExceptionHandle.handleException. The
 * class declares no fields of its own, so its calls need no particular order.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.CheckCodeReq
import com.melbelix.baselib.bean.LoginByOpenIdReq
import com.melbelix.baselib.bean.LoginByPhoneReq
import com.melbelix.baselib.bean.LoginByWxReq
import com.melbelix.baselib.bean.LogoutReq
import com.melbelix.baselib.bean.MemberUpdateReq
import com.melbelix.baselib.bean.SendCodeReq
import com.melbelix.baselib.bean.res.DataBean
import com.melbelix.baselib.bean.res.MemberUpdateBean
import com.melbelix.baselib.bean.res.MessageBean
import com.melbelix.baselib.bean.res.TInitPeriodItemBean
import com.melbelix.baselib.bean.res.TrainingCampInfoBean
import com.melbelix.baselib.bean.res.UserInfo
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse
import okhttp3.MultipartBody

class AccountRepository : BaseRepository() {
    /**
     * The arguments go into CheckCodeReq positionally as phone, code, s, so their order must match
     * that class's constructor.
     */
    suspend fun checkCode(phone: String, code: String, s: String): BaseResponse<String> {
        return ApiService.checkCode(CheckCodeReq(phone, code, s))
    }

    suspend fun getInitPeriod(): BaseResponse<List<TInitPeriodItemBean>> {
        return ApiService.getInitPeriod()
    }

    suspend fun getTrainingCampInfo(campId: String): BaseResponse<TrainingCampInfoBean> {
        return ApiService.getTrainingCampInfo(campId)
    }

    suspend fun getUnreadFlag(userId: String): BaseResponse<Boolean> {
        return ApiService.getUnreadFlag(userId)
    }

    /**
     * The values map positionally into LoginByOpenIdReq. Reordering the parameters here or there
     * would silently swap values, since all five are Strings.
     */
    suspend fun loginByOpenid(
        openId: String,
        unionId: String,
        nickname: String,
        avatar: String,
        source: String,
    ): BaseResponse<UserInfo> {
        return ApiService.loginByOpenid(
            LoginByOpenIdReq(
                openId,
                unionId,
                nickname,
                avatar,
                source
            )
        )
    }

    /**
     * This returns the same UserInfo result type as loginByOpenid and loginByWx, so callers can
     * share one success path for all three logins.
     */
    suspend fun loginByPhone(
        phone: String,
        code: String,
        inviterCode: String,
        channel: String
    ): BaseResponse<UserInfo> {
        return ApiService.loginByPhone(LoginByPhoneReq(phone, code, inviterCode, channel))
    }

    suspend fun loginByWx(
        wxCode: String,
        appId: String,
        inviterCode: String
    ): BaseResponse<UserInfo> {
        return ApiService.loginByWx(LoginByWxReq(wxCode, appId, inviterCode))
    }

    suspend fun logout(memberId: String): BaseResponse<Boolean> {
        return ApiService.logout(LogoutReq(memberId))
    }

    /**
     * The paging and search values go straight to ApiService with no checks, so a page of 0 or a
     * negative pageSize is passed as given.
     */
    suspend fun memberList(
        page: Int,
        pageSize: Int,
        isSearch: Boolean,
        content: String
    ): BaseResponse<MessageBean> {
        return ApiService.memberList(page, pageSize, isSearch, content)
    }

    /**
     * The six values go positionally into MemberUpdateReq in the order id, llm, sex, birthday,
     * icn, hb, with sex as the only Int.
     */
    suspend fun memberUpdate(
        id: String,
        llm: String,
        sex: Int,
        birthday: String,
        icn: String,
        hb: String
    ): BaseResponse<MemberUpdateBean> {
        return ApiService.memberUpdate(MemberUpdateReq(id, llm, sex, birthday, icn, hb))
    }

    suspend fun sendCode(sendCodeReq: SendCodeReq): BaseResponse<String> {
        return ApiService.sendCode(sendCodeReq)
    }

    suspend fun updatePeriod(
        periodId: String,
        startAm: String,
        endPm: String,
        remark: String,
        status: String
    ): BaseResponse<String> {
        return ApiService.updatePeriod(periodId, startAm, endPm, remark, status)
    }

    /**
     * Example: "12" sends 12, while "abc", "" or " 12" all send 0, because toIntOrNull does not
     * trim.
     */
    suspend fun uploadPic(classify: String, body: MultipartBody.Part): BaseResponse<DataBean> {
        // The classify argument is sent as an integer under the "classify" key, or 0 when it is
        // not a number.
        return ApiService.uploadPic(mapOf("classify" to (classify.toIntOrNull() ?: 0)), body)
    }
}
