/*
 * Shows a three-image onboarding pager and leaves for MainActivity by three routes: the btn_toMain
 * click, a tap on the image while the third slide is selected, or a drag past the end of the last
 * page. onPageSelected swaps the texts and indicator images and sets the isLastPage and
 * isFinalSlide flags that those routes check. Each route ends in openMainAndFinish.
 */
package com.mirivan.cnc.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.mirivan.cnc.R
import com.lihang.ShadowLayout

import app.bridge.SpUtils
import app.core.base.BaseActivity
import app.utils.StatusBarUtils

class LauncherGuideActivity : BaseActivity() {
    private lateinit var viewPagerAdapter: GuidePagerAdapter
    /**
     * True only while index 2, the last of the three images, is selected; read by the drag exit.
     */
    private var isLastPage = false
    /**
     * True only during a user drag, so settling or idle scrolls never trigger the exit.
     */
    private var isUserDragging = false
    /**
     * One-shot latch: onPageScrolled fires many times per drag, and clearing this keeps
     * MainActivity from starting more than once.
     */
    private var isAutoAdvanceEnabled = true
    /**
     * Set only in the position-2 branch, so image taps on earlier slides do nothing.
     */
    private var isFinalSlide = false // 标记是否为第三张（最后一张）图片

    /**
     * Assigned at the end of initView and read only inside each holder's click handler.
     */
    lateinit var imageItemClick: ImageItemClickListener
    override fun initView() {

        StatusBarUtils.setLightStatusBar(this)
        // 初始化ViewPager2
        initViewPager()

        // 设置跳转按钮点击事件监听
        val btnToMain: ShadowLayout = findViewById(R.id.btn_toMain)
        btnToMain.setOnClickListener {
            openMainAndFinish()
        }

        // 初始化图片点击接口实现
        imageItemClick = object : ImageItemClickListener {
            override fun onItemClick() {
                // 仅当是最后一张图片时，才处理跳转逻辑
                if (isFinalSlide) {
                    openMainAndFinish()
                }
            }
        }
    }

    /**
     * Builds the adapter and registers the page callback that drives the texts, the indicators and
     * the exit flags.
     */
    private fun initViewPager() {
        // 准备图片数据
        val images = listOf(
            R.drawable.img_laod1,
            R.drawable.img_laod2,
            R.drawable.img_laod3
        )

        // 创建适配器并设置数据
        viewPagerAdapter = GuidePagerAdapter()
        viewPagerAdapter.setItems(images)

        // 设置ViewPager2的适配器
        val viewPager: ViewPager2 = findViewById(R.id.vp_guide)
        viewPager.adapter = viewPagerAdapter


        findViewById<ViewPager2>(R.id.vp_guide).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                isUserDragging = (state == ViewPager2.SCROLL_STATE_DRAGGING)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // On the last page nothing lies beyond, so a drag there that still reports a zero
                // pixel offset is read as pulling past the end. Example: with three images, a drag
                // at position 2 that reports 0 px opens MainActivity.
                if (isLastPage && isUserDragging && positionOffsetPixels == 0
                    && isAutoAdvanceEnabled) {
                    isAutoAdvanceEnabled = false
                    openMainAndFinish()
                }
            }


            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                isLastPage = (position == images.size - 1)
                when (position) {
                    0->{
                        findViewById<ShadowLayout>(R.id.btn_toMain).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_title).text = "营养知识 即学即用"
                        findViewById<TextView>(R.id.tv_content).text = "模块化 多维课程 互动课堂"
                        findViewById<ConstraintLayout>(R.id.cn_next).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_next1).setImageResource(R.drawable.img_yuan1)
                        findViewById<ImageView>(R.id.iv_next2).setImageResource(R.drawable.img_yuan2)
                        isFinalSlide = false
                    }
                    1->{
                        findViewById<ShadowLayout>(R.id.btn_toMain).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_title).text = "多维教学 助力成长"
                        findViewById<TextView>(R.id.tv_content).text = "场景式学习 轻松又实用"
                        findViewById<ConstraintLayout>(R.id.cn_next).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_next1).setImageResource(R.drawable.img_yuan2)
                        findViewById<ImageView>(R.id.iv_next2).setImageResource(R.drawable.img_yuan1)
                        isFinalSlide = false
                    }
                    // Leaves iv_next1 and iv_next2 with whatever images the previous branch set.
                    2->{
                        findViewById<ShadowLayout>(R.id.btn_toMain).visibility = View.GONE
                        findViewById<TextView>(R.id.tv_title).text = "碎片时间 也能系统学习"
                        findViewById<TextView>(R.id.tv_content).text = "开营时间 随心定"
                        findViewById<ConstraintLayout>(R.id.cn_next).visibility = View.GONE
                        // 标记为最后一张图片
                        isFinalSlide = true
                    }
                }
            }
        })
    }

    /**
     * Shared by all exit routes; the flag is written before MainActivity starts.
     */
    private fun openMainAndFinish() {
        SpUtils.putValue("is_first_open", false)
        // 创建Intent并启动MainActivity
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)

        // Removes the guide from the back stack so Back from MainActivity does not return here.
        finish()
    }

    // 定义图片点击接口
    interface ImageItemClickListener {
        fun onItemClick()
    }

    // 适配器实现
    inner class GuidePagerAdapter : RecyclerView.Adapter<GuidePagerAdapter.GuideViewHolder>() {
        /**
         * Drawable resource ids, one per page; the pager shows as many pages as there are ids.
         */
        private var items = listOf<Int>()

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
            holder.bindImage(items[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_launcher_guide, parent, false)
            return GuideViewHolder(view)
        }

        fun setItems(list: List<Int>) {
            items = list
            // The list is replaced wholesale, so a full refresh is needed for the pager to pick up
            // the new count.
            notifyDataSetChanged()
        }

        /**
         * Inner so bindImage can reach the activity's imageItemClick through the adapter's outer
         * reference.
         */
        inner class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val imageView: ImageView = itemView.findViewById(R.id.iv)

            /**
             * Each bind installs a fresh listener that replaces any from an earlier position; it
             * only forwards to imageItemClick, which decides by isFinalSlide.
             */
            fun bindImage(imageResId: Int) {
                imageView.setImageResource(imageResId)

                // 设置图片点击监听
                imageView.setOnClickListener {
                    imageItemClick.onItemClick()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this)
        StatusBarUtils.setFullScreen(this)        // 设置为全屏
    }

    /**
     * The layout must contain every id looked up above, since each lookup uses a non-null type.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_launcher_guide
    }

}
