/*
 * Shows a launch screen that either opens MainActivity at once or, when the intent carries a
 * non-empty "adobeUrl" extra, loads that image as the background and shows a skip countdown. The
 * countdown and the skip label both end in navigateToMain, which finishes this activity after
 * starting the main screen.
 */
package com.mirivan.cnc.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.core.base.BaseActivity
import app.util.FormatUtils
import app.utils.StatusBarUtils
import app.image2.ImageLoaders
import com.mirivan.cnc.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setFullScreen(this)
    }
    override fun initView() {
        if (!FormatUtils.isNull(intent)) {
            // Only a null or empty extra counts as absent; any other value is treated as an image
            // address.
            val adobeUrl = intent.getStringExtra("adobeUrl")
            if (adobeUrl.isNullOrEmpty()) {
                navigateToMain()
            } else {
                loadInterface(adobeUrl)
            }
        }
        findViewById<TextView>(R.id.tv_countDown).setOnClickListener {
            onSkipClicked()
        }
    }

    private fun onSkipClicked() {
        navigateToMain()
    }
    @SuppressLint("SetTextI18n")
    private fun loadInterface(adobeUrl: String?) {
        ImageLoaders.loadPlain(this, adobeUrl ?: "", findViewById(R.id.iv_bg))
        findViewById<TextView>(R.id.tv_countDown).visibility=View.VISIBLE
        startCountDown()
    }

    @SuppressLint("SetTextI18n")
    fun startCountDown() {
        // Runs in lifecycleScope, so the countdown is cancelled if the activity is destroyed
        // first, for example after tapping skip. The label shows 5, 4, 3, 2, 1 one second apart,
        // and navigation follows about five seconds after start.
        lifecycleScope.launch {
            var countDownTime = 5 // 设置倒计时时间
            // 开始倒计时
            repeat(5) {
                findViewById<TextView>(R.id.tv_countDown).text = "$countDownTime 跳过"
                countDownTime--
                delay(1000)
            }
            // 倒计时完成后的操作
            navigateToMain()
        }
    }

    fun navigateToMain(){
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the splash, so pressing back in MainActivity does not return here.
        finish()
    }
}
