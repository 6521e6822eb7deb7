/*
 * Reads and writes user state kept in SpUtils under fixed keys: the stored user profile,
 * membership, privacy consent, per-chapter playback positions and per-URL course-detail scroll
 * indexes. Positions and scroll indexes are each stored as one whole list object, so every save
 * reads the list, updates or appends one entry, and writes the whole list back, and every get
 * scans it for the first match. Customer service runs from openServiceLink through a confirm
 * dialog and OpenLinkCallback to WeChatHelper. It falls back to a browser intent in openUrl, and
 * lastly to a dialog built from the stored image URL and WeChat id.
 */
package app.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri

import app.ui.dialog.CustomConfirmDialog
import app.ui.dialog.WechatCodeDialog
import app.util.FormatUtils
import app.utils.ToastUtils
import app.wechat.WeChatHelper

import com.mirivan.cnc.bean.CourseDetailScrollIndex
import com.mirivan.cnc.bean.CourseDetailScrollIndexItem
import com.mirivan.cnc.bean.UserPlayPositionItem
import com.mirivan.cnc.bean.UserPlayPositionList
import com.melbelix.baselib.bean.res.UserInfo

object AppActionHelper {
    /**
     * Returns the object itself, so AppActionHelper.instance.x() and AppActionHelper.x() reach the
     * same state.
     */
    val instance: AppActionHelper get() = this

    /**
     * Deserializes the profile saved under the "user_info" key as a UserInfo.
     */
    fun getUserInfo(): UserInfo{
        return SpUtils.getObject("user_info", UserInfo::class.java)
    }

    /**
     * The fixed default base URL is used until something is stored under "current_url".
     */
    val currentUrl: String get() {
        return SpUtils.getString("current_url", "https://api.demo.example/")
    }

    /**
     * Returns the position of the first entry whose chapterId equals the argument, or 0 when no
     * list is stored, the list is empty or nothing matches. Example: with [{c1,120},{c2,45}]
     * stored, "c2" gives 45 and "c3" gives 0.
     */
    fun getPlayPosition(chapterId: String): Int{
        val userPlayPositionBean = SpUtils.getObject("user_play_position", UserPlayPositionList::class.java)
        if (FormatUtils.isNull(userPlayPositionBean)){
            return 0
        }
        userPlayPositionBean.playList?.let {
            if (it.isEmpty()){
                return 0
            }
            userPlayPositionBean.playList.forEach { position ->
                if (chapterId == position.chapterId){
                    // forEach is inline, so this return leaves getPlayPosition itself, not just
                    // the lambda.
                    return position.position
                }
            }
        }
        return 0
    }

    /**
     * Any non-empty stored member id counts as membership.
     */
    fun isMember(): Boolean {
        val memberId =  SpUtils.getString("user_member_id","")
        return memberId.isNotEmpty()
    }

    /**
     * Defaults to false until setPrivacyAgreed has written the flag.
     */
    fun isPrivacyAgreed(): Boolean {
      return  SpUtils.getBoolean("agree_privacy",false)
    }

    fun setPrivacyAgreed(isAgreed: Boolean){
        SpUtils.putValue("agree_privacy",isAgreed)
    }

    /**
     * Inserts or updates by chapterId. With nothing stored, it saves a new list holding only this
     * item. Otherwise it overwrites the position of every matching entry in place, or appends the
     * item when none matches. The whole list is then written back, so getPlayPosition sees the
     * change at once.
     */
    fun savePlayPosition(userPlayPositionItem: UserPlayPositionItem){
        val userPlayPositionBean = SpUtils.getObject("user_play_position", UserPlayPositionList::class.java)
        if (FormatUtils.isNull(userPlayPositionBean)){
            val positionBeanList = arrayListOf(userPlayPositionItem)
            val userPlayPositionBean = UserPlayPositionList(positionBeanList)
            SpUtils.putValue("user_play_position", userPlayPositionBean)
        }else{
            val playList = userPlayPositionBean.playList
            // Matching entries are collected only to choose between updating and appending; the
            // first match supplies the chapterId to update.
            val list2 = ArrayList<UserPlayPositionItem>()
            playList.forEach {
                if (it.chapterId == userPlayPositionItem.chapterId){
                    list2.add(it)
                }
            }
            if (list2.isNotEmpty()){
                list2[0].let {
                    // The full list is walked, so every entry with that chapterId gets the new
                    // position, duplicates included.
                    playList.forEach { item ->
                        if (item.chapterId == it.chapterId) {
                            item.position = userPlayPositionItem.position
                        }
                    }
                }
                userPlayPositionBean.playList = playList
            }else{
                // A chapter seen for the first time is appended, so the list grows by one entry
                // per distinct chapterId.
                playList.add(userPlayPositionItem)
                userPlayPositionBean.playList = playList
            }
            SpUtils.putValue("user_play_position", userPlayPositionBean)
        }
    }

    /**
     * Same lookup as getPlayPosition but keyed by url. It returns -1 rather than 0 when nothing is
     * found, so callers can tell a missing index from index 0.
     */
    fun getScrollIndex(url: String): Int{
        val courseDetailScrollIndex = SpUtils.getObject("user_scroll_course_detail_index", CourseDetailScrollIndex::class.java)
        if (FormatUtils.isNull(courseDetailScrollIndex)){
            return -1
        }
        courseDetailScrollIndex.indexList?.let {
            if (it.isEmpty()){
                return -1
            }
            courseDetailScrollIndex.indexList.forEach { index->
                if (url == index.url){
                    return  index.index
                }
            }
        }
        return -1
    }

    /**
     * Same insert-or-update as savePlayPosition, keyed by url. Example: with [{u1,3}] stored,
     * saving {u1,7} gives [{u1,7}], and then saving {u2,2} gives [{u1,7},{u2,2}].
     */
    fun saveScrollIndex(courseDetailScrollIndexItem: CourseDetailScrollIndexItem){
        val courseDetailScrollIndex = SpUtils.getObject("user_scroll_course_detail_index", CourseDetailScrollIndex::class.java)
        if (FormatUtils.isNull(courseDetailScrollIndex)){
            val indexList = arrayListOf(courseDetailScrollIndexItem)
            val userScrollBean = CourseDetailScrollIndex(indexList)
            SpUtils.putValue("user_scroll_course_detail_index", userScrollBean)
        }else{
            val indexList = courseDetailScrollIndex.indexList
            val list2 = ArrayList<CourseDetailScrollIndexItem>()
            indexList.forEach {
                if (it.url == courseDetailScrollIndexItem.url){
                    list2.add(it)
                }
            }
            if (list2.isNotEmpty()){
                list2[0].let {
                    indexList.forEach { item ->
                        if (item.url == it.url) {
                            item.index = courseDetailScrollIndexItem.index
                        }
                    }
                }
                courseDetailScrollIndex.indexList = indexList
            }else{
                indexList.add(courseDetailScrollIndexItem)
                courseDetailScrollIndex.indexList = indexList
            }
            SpUtils.putValue("user_scroll_course_detail_index", courseDetailScrollIndex)
        }
    }

    /**
     * Null values become "" so isBlank can be called. The dialog opens when either the image URL
     * or the WeChat id is present; when both are blank, only a toast is shown.
     */
    private fun showCustomerService(activity: Activity) {
        var customerServiceImageUrl = SpUtils.getString("customer_service", "")
        if (customerServiceImageUrl == null) {
            customerServiceImageUrl = ""
        }

        var customerWxId = SpUtils.getString("customer_wx_id", "")
        if (customerWxId == null) {
            customerWxId = ""
        }

        if (customerServiceImageUrl.isBlank() && customerWxId.isBlank()) {
            ToastUtils.showToast(activity, "在线客服打开失败，请稍后重试")
            return
        }

        WechatCodeDialog(activity, customerServiceImageUrl, customerWxId).show()
    }

    /**
     * URLs that WeChatHelper does not recognise skip the confirmation and go straight to the
     * stored-contact dialog. Recognised URLs get a confirm dialog, and its confirm button runs
     * OpenLinkCallback.
     */
    fun openServiceLink(activity: Activity, url: String) {
        if (!WeChatHelper.isCustomerServiceUrl(url)) {
            showCustomerService(activity)
            return
        }
        CustomConfirmDialog(activity, "即将打开在线客服",
            OpenLinkCallback(activity, url), "取消", "打开"
        ).show()
    }

    /**
     * On confirm it first tries WeChat. WECHAT_UNAVAILABLE falls back to the contact dialog.
     * SEND_FAILED tries a view intent and shows the contact dialog only if that fails. Any other
     * result needs no further step, and cancel does nothing.
     */
    class OpenLinkCallback(
        private val activity: Activity, private val customerServiceUrl: String
    ) : CustomConfirmDialog.CustomConfirmListener {
        override fun onConfirm() {
            when (WeChatHelper.openCustomerService(activity, customerServiceUrl)) {
                WeChatHelper.ChatResult.WECHAT_UNAVAILABLE -> showCustomerService(activity)
                WeChatHelper.ChatResult.SEND_FAILED -> {
                    if (!openUrl(activity, customerServiceUrl)) showCustomerService(activity)
                }
                else -> {}
            }
        }

        override fun cancel() {}
    }

    /**
     * Returns true only when the URL passes the WeChatHelper check and startActivity throws
     * nothing, for example when some app handles the URI. Otherwise it returns false, so the
     * caller can fall back.
     */
    private fun openUrl(activity: Activity, customerServiceUrl: String): Boolean {
        if (!WeChatHelper.isCustomerServiceUrl(customerServiceUrl)) return false

        var result = false
        val uri: Uri = Uri.parse(customerServiceUrl)
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            result = true
        } catch (ignored: Exception) {
        }
        return  result
    }
}
