/*
 * Shows the signed-in user's profile (avatar, nickname, sex, birthday, phone) and lets each field
 * be changed, plus notification settings, logout and account cancellation. Display values come
 * from SpUtils keys, and only the phone is read from the stored UserInfo object. Every edit
 * gathers the unchanged fields from the text views and SpUtils and sends the full set through
 * saveUserInfo to mineViewModel.updateInfo. The view and stored values are updated in the callback
 * given to that call. An avatar change runs checkStoragePermission, then pickImageFromGallery,
 * onActivityResult and uploadImage, which uploads through feedbackViewModel before saving the
 * profile.
 */
package app.feedback.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import com.mirivan.cnc.R
import com.mirivan.cnc.activity.MainActivity
import app.bridge.SpUtils
import app.bridge.UriUtils
import app.image.showSelectDialog
import app.ui.dialog.ConfirmDialog2
import app.ui.dialog.NicknameDialog
import com.mirivan.cnc.viewmodel.FeedbackViewModel
import com.mirivan.cnc.viewmodel.MineViewModel
import com.mirivan.cnc.weight.dialog.SelectBirthdayDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import app.core.base.BaseFragment
import com.melbelix.baselib.bean.res.UserInfo
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.util.PermissionUtils
import app.utils.ToastUtils
import app.image2.ImageLoaders
import kotlinx.android.synthetic.main.fragment_my_account.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

class MyAccountFragment : BaseFragment() {

    companion object {
        /**
         * REQUEST_PICK_IMAGE is matched in onActivityResult, and REQUEST_STORAGE_PERMISSION is
         * matched in onRequestPermissionsResult.
         */
        private const val REQUEST_PICK_IMAGE = 8797
        private const val REQUEST_STORAGE_PERMISSION = 10

        /**
         * The arguments bundle stays empty, because this fragment reads no arguments.
         */
        fun newInstance(): MyAccountFragment {
            val bundle = Bundle()
            val fragment = MyAccountFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Both view models are scoped to this fragment and created lazily on first access.
     * feedbackViewModel is used only for the avatar upload.
     */
    private val mineViewModel: MineViewModel by viewModels()
    private val feedbackViewModel by viewModels<FeedbackViewModel>()

    override fun getBindingConfig(): ViewModelBinding {
        // A new AccountActions is made here and another one in uploadImage. AccountActions
        // declares no fields of its own, so both instances act alike.
        return ViewModelBinding(mineViewModel, AccountActions())

    }

    override fun onViewInitialized(view: View) {
        ctb_myAccount.setBackClickHandler { baseActivity.onBackPressed() }
        ctb_myAccount.setTitleVisible(true)
        si_nickName.setIvGo(R.drawable.fz_icon_go)
        si_sex.setIvGo(R.drawable.fz_icon_go)
        si_birthday.setIvGo(R.drawable.fz_icon_go)
        // The whole screen is filled once from stored values. Later edits update single views in
        // their save callbacks.
        val userInfo = SpUtils.getObject("user_info", UserInfo::class.java)
        showUserInfo(userInfo)

    }

    /**
     * 显示用户信息
     */
    private fun showUserInfo(userInfo: UserInfo) {
        // When FormatUtils.isNotNull rejects the object, every view keeps its layout default.
        if (FormatUtils.isNotNull(userInfo)) {
            val userPicId: String? = SpUtils.getString("user_pic_id", "")
            if (userPicId?.isNotEmpty() == true) {
                ImageLoaders.loadCenterCrop(baseActivity, userPicId, iv_head)
            }
            val nickName = SpUtils.getString("user_nickname", "")
            tv_nickName.text = nickName
            // A stored 0 shows 女. Any other value, including the default -1 when the key is
            // missing, shows 男.
            if (SpUtils.getInt2("user_sex", -1) === 0) {
                tv_sex.text = "女"
            } else {
                tv_sex.text = "男"
            }
            // chooseBirthday stores the birthday as year-month-day joined by hyphens, but here it
            // is reformatted as "yyyy-MM", so the day is not shown. After an edit, chooseBirthday
            // shows the full date until the fragment is rebuilt.
            val birthday = SpUtils.getString("user_birth_time", "")
            if (birthday.isNotEmpty()) {
                val result = FormatUtils.dateStringToMillis(birthday)
                tv_birthday
                    .text = FormatUtils.formatDate(result.toLong(), "yyyy-MM")
            }
            tv_phone.text = userInfo.phone
        }
    }

    private fun pickImageFromGallery() {
        // The picked image comes back through onActivityResult under REQUEST_PICK_IMAGE.
        val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // A cancelled pick, or any other request code, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_PICK_IMAGE -> {
                    val uri = intent!!.data
                    uploadImage(uri)
                }
            }
        }
    }

    private fun uploadImage(uri: Uri?) {
        // The coroutine runs in the view's lifecycle scope. If the view is destroyed before the
        // upload returns, the coroutine is cancelled and the later reads of tv_* views and
        // baseActivity do not happen.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The content Uri is turned into a File through UriUtils, with the activity as
            // context.
            val file = UriUtils.getFileFromUri(uri?.let { Uri.parse(uri.toString()) }, baseActivity)
            // Created here, on the main thread, as its constructor sets LiveData values.
            val viewModel = feedbackViewModel
            // Only the upload runs on the IO dispatcher. The code after withContext runs on the
            // main thread again and touches views.
            val result = withContext(Dispatchers.IO) {
                viewModel.uploadPicSync(viewLifecycleOwner, requireContext(), file)
            }
            // A null result or an empty ossfile stops here, so the profile is not updated.
            if (result?.ossfile.isNullOrEmpty()) return@launch
            // The other fields are resent as currently shown. The sex label maps back to a code
            // the same way chooseSex encodes it: 男 gives 1 and anything else gives 0.
            val nickName = tv_nickName.text.toString()
            val sex = if (tv_sex.text.toString().equals("男")) 1 else 0
            val birthday = SpUtils.getString("user_birth_time", "")
            val phone = tv_phone.text.toString()
            AccountActions().saveUserInfo(
                nickName,
                sex,
                birthday,
                phone,
                result?.ossfile ?: ""
            ) {
                // Stores the new ossfile as user_pic_id so that later edits resend it, and posts
                // "changHeadPic" for other observers of that event.
                ImageLoaders.loadCenterCrop(baseActivity, result?.ossfile ?: "", iv_head)
                SpUtils.putValue("user_pic_id", result?.ossfile ?: "")
                LiveEventBus.get<Boolean>("changHeadPic").post(true)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_STORAGE_PERMISSION -> {
                // PermissionUtils is checked again instead of reading grantResults. If access is
                // now present, the flow goes on to the picker, and otherwise nothing happens.
                if (PermissionUtils.hasPermissions(requireContext())) {
                    pickImageFromGallery()
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        //检测通知是否打开
        val isOpened = NotificationManagerCompat.from(baseActivity).areNotificationsEnabled()
        // This refreshes on every resume, so after returning from the page opened by
        // openNotificationSettings the switch shows the current system state.
        swi_push.isChecked = isOpened
    }

    override fun getLayoutId() = R.layout.fragment_my_account

    /**
     * 数据绑定类
     */
    inner class AccountActions : BindingConfig() {
        /**
         * Opens CancelAccountFragment. Nickname editing is handled by editNickname.
         */
        fun openCancelAccount() {
            // The new CancelAccountFragment is handed to startFragment. Nothing from this screen
            // is passed along.
            startFragment(CancelAccountFragment.newInstance())
        }

        fun checkStoragePermission() {
            // With permission present, the picker opens at once. Otherwise an explanation dialog
            // is shown first, and only its positive button requests PermissionUtils.permissions
            // with REQUEST_STORAGE_PERMISSION.
            if (PermissionUtils.hasPermissions(requireContext())) {
                pickImageFromGallery()
            } else {
                AlertDialog.Builder(requireContext())
                    .setTitle("权限使用说明")
                    .setMessage(
                        "需要外部存储读写权限用于头像上传"
                    )
                    .setPositiveButton("确定") { di, i ->
                        ActivityCompat.requestPermissions(
                            fragment.requireActivity(),
                            PermissionUtils.permissions, REQUEST_STORAGE_PERMISSION
                        )
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }
        }

        /**
         * 选择性别
         */
        fun chooseSex() {
            // The chosen label decides the code: 男 gives 1 and 女 gives 0. tv_sex and user_sex
            // change only inside the save callback. The second lambda given to showSelectDialog
            // does nothing.
            val data: List<String> = listOf("男", "女")
            showSelectDialog(
                baseActivity, "选择性别",
                data, { t ->
                    if (t.equals("男")) {
                        val nickName = tv_nickName.text.toString()
                        val sex = 1
                        val birthday = SpUtils.getString("user_birth_time", "")
                        val phone = tv_phone.text.toString()
                        val userPicId = SpUtils.getString("user_pic_id", "")
                        saveUserInfo(nickName, sex, birthday, phone, userPicId) {
                            tv_sex.text = "男"
                            SpUtils.putValue("user_sex", 1)
                        }
                    } else if (t.equals("女")) {
                        val nickName = tv_nickName.text.toString()
                        val sex = 0
                        val birthday = SpUtils.getString("user_birth_time", "")
                        val phone = tv_phone.text.toString()
                        val userPicId = SpUtils.getString("user_pic_id", "")
                        saveUserInfo(nickName, sex, birthday, phone, userPicId) {
                            tv_sex.text = "女"
                            SpUtils.putValue("user_sex", 0)
                        }
                    }
                }
            ) { t ->
            }
        }

        /**
         * 公共方法
         */
        fun saveUserInfo(
            nickName: String,
            sex: Int,
            birthTime: String,
            phone: String,
            portraitOssid: String,
            call: () -> Unit
        ) {
            // This is the single path for every profile edit. Callers must pass every field,
            // because all of them are sent together. `call` is handed to updateInfo's callback,
            // which is tied to the fragment's view lifecycle owner.
            mineViewModel.updateInfo(
                fragment.viewLifecycleOwner,
                baseActivity,
                nickName,
                sex,
                birthTime,
                phone,
                portraitOssid
            ) {
                call()
            }
        }

        /**
         * 修改用户昵称
         */
        fun editNickname() {
            // The dialog is prefilled with the trimmed current nickname. The submitted text
            // becomes the new nickname, while sex, birthday, phone and avatar are resent
            // unchanged.
            val nicknameDialog =
                NicknameDialog(baseActivity, tv_nickName.text.toString().trim(),
                    object : NicknameDialog.NicknameListener {
                        override fun onSubmit(item: String) {
                            val sex = if (tv_sex.text.toString()
                                    .equals("男")
                            ) 1 else 0
                            val birthday =
                                SpUtils.getString("user_birth_time", "")
                            val phone = tv_phone.text.toString()
                            val userPicId = SpUtils.getString("user_pic_id", "")
                            saveUserInfo(item, sex, birthday, phone, userPicId) {
                                tv_nickName.text = item
                                // The nickname is stored and "changNickName" is posted only in the
                                // save callback, after updateInfo calls back.
                                SpUtils.putValue("user_nickname", item)
                                LiveEventBus.get<Boolean>("changNickName").post(true)
                            }
                        }

                    })
            nicknameDialog.show()
        }

        /** 退出登录 */
        fun showLogoutDialog() {
            // Nothing changes until the user confirms. cancel does nothing.
            val cdialog = ConfirmDialog2(
                baseActivity,
                FormatUtils.getString(this, R.string.fz_logout_dialog_content),
                object : ConfirmDialog2.ConfirmListener {
                    override fun onConfirm() {
                        // In the logout callback, the stored member id, student number, cookie and
                        // token are overwritten with empty strings. Then this activity finishes
                        // and MainActivity is started.
                        mineViewModel.logout(fragment.viewLifecycleOwner, baseActivity) {
                            ToastUtils.showToast(
                                context,
                                "退出成功"
                            )
                            SpUtils.putValue("user_member_id", "")
                            SpUtils.putValue("user_student_no", "")
                            SpUtils.putValue("user_Cookie", "")
                            SpUtils.putValue("user_token", "")
                            baseActivity.finish()
                            startActivity(Intent(baseActivity, MainActivity::class.java))
                        }
                        // This line sits outside the logout callback, so it runs right after
                        // logout is issued, without waiting for its result.
                        SpUtils.putValue("user_play_position",null)
                    }

                    override fun cancel() {}
                })
            cdialog.show()
        }

        /**
         * 开启通知
         */
        fun openNotificationSettings() {
            //跳到应用通知的设置页面
            val intent = Intent()
            try {
                // The first attempt opens the app's notification settings page, passing the
                // package name and uid under several extra keys.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra(
                    "android.provider.extra.APP_PACKAGE",
                    baseActivity.packageName
                )
                intent.putExtra(
                    "android.provider.extra.CHANNEL_ID",
                    baseActivity.applicationInfo.uid
                )
                intent.putExtra("app_package", baseActivity.packageName)
                intent.putExtra("app_uid", baseActivity.applicationInfo.uid)
                startActivity(intent)
            } catch (e: Exception) {
                // If starting that page throws, the same intent is reused for the app details
                // page, so the earlier extras stay attached to it.
                e.printStackTrace()
                // 出现异常，获取当前应用的应用详情
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.putExtra("package", baseActivity.packageName)
                intent.data = Uri.fromParts("package", baseActivity.packageName, null)
                startActivity(intent)
            }
        }

        /**
         * 修改生日
         */
        fun chooseBirthday() {

            val calendar = Calendar.getInstance()
            val yearNow = calendar.get(Calendar.YEAR)
            val monyNow = calendar.get(Calendar.MONTH)
            val dialogBirthday = SelectBirthdayDialog(baseActivity)
            // The dialog's wheels are set up using only the current year.
            dialogBirthday.setupWheels(baseActivity, yearNow)
            dialogBirthday.setListener2(object : SelectBirthdayDialog.OnDateSelectedListener {
                @SuppressLint("SetTextI18n")
                override fun onDateSelected(year: String, month: String, day: String) {
                    // The view shows the new date before the save result arrives, and it is set
                    // again in the callback.
                    tv_birthday
                        .text = "$year-$month-$day"
                    val nickName = tv_nickName.text.toString()
                    val sex = if (tv_sex.text.toString()
                            .equals("男")
                    ) 1 else 0
                    val birthday = "$year-$month-$day"
                    val phone = tv_phone.text.toString()
                    val userPicId = SpUtils.getString("user_pic_id", "")
                    saveUserInfo(nickName, sex, birthday, phone, userPicId) {
                        tv_birthday
                            .text = "$year-$month-$day"
                        // user_birth_time holds the full year-month-day string. showUserInfo and
                        // every later edit read it back from here.
                        SpUtils.putValue("user_birth_time", "$year-$month-$day")
                    }
                }
            })
            dialogBirthday.show()
        }
    }

}
