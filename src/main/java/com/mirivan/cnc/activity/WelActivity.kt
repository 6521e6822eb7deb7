/*
 * Welcome screen that asks for privacy consent before entering the app. Every time the screen
 * resumes, it checks whether the user has agreed. If they have not, it shows a consent dialog; if
 * they have, it waits one second and then opens MainActivity. Agreeing records consent and starts
 * the same wait. Declining records the refusal and closes the whole task.
 */
package com.mirivan.cnc.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.AppActionHelper
import app.core.base.BaseActivity
import app.ui.dialog.AgreementDialog
import app.utils.StatusBarUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConfigViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelActivity : BaseActivity() {

    private var privacyDialog: AgreementDialog? = null
    private val viewModel: ConfigViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_wel

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setFullScreen(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation, so consent is checked again whenever the
        // screen comes back to the foreground.
        checkPrivacy()
    }

    private fun countDown() {

        val isFirstOpen =
            app.bridge.SpUtils.getBoolean("is_first_open", true)

        // The delay runs in lifecycleScope, so it is cancelled if the activity is destroyed before
        // the second passes.
        lifecycleScope.launch {
            delay(1000)
            if (isFirstOpen) {
                //当前首次使用应用
                navigateToMain()
            } else {
                navigateToMain()
            }
        }
    }


    private fun checkPrivacy() {
        if (!AppActionHelper.instance.isPrivacyAgreed()) {
            // Dismiss any earlier dialog first, so repeated resumes replace the dialog instead of
            // stacking several.
            privacyDialog?.dismiss()
            privacyDialog = AgreementDialog(
                this,
                object : AgreementDialog.AgreementListener {
                    override fun onConfirm() {
                        AppActionHelper.instance.setPrivacyAgreed(true)
                        countDown()
                    }

                    override fun cancel() {
                        AppActionHelper.instance.setPrivacyAgreed(false)
                        // finishAffinity closes this activity and the activities below it in the
                        // same task.
                        finishAffinity()
                    }
                },
            )
            privacyDialog?.show()
        } else {
            countDown()
        }
    }

    private fun navigateToMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the welcome screen from the back stack, so pressing back in
        // MainActivity does not return here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving its activity.
        privacyDialog?.dismiss()
    }
}
