/*
 * Shows a list of image strings full-screen in a transparent dialog with a pager, opened at
 * currentIndex and labelled with a "position / total" counter. The list and index come from the
 * constructor on first creation, and from the saved Bundle when the system recreates the dialog.
 * onCreate must restore them before onViewCreated hands them to the adapter and counter. Tapping
 * the root layout or a selected item closes the dialog.
 */
package app.buycourse.ui

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import app.adapter.GalleryAdapter
import app.bridge.AppUtils
import app.bridge.SelectionListener
import com.mirivan.cnc.R

/**
 * 图片弹窗列表
 * @param bannerList 图片列表
 * @param currentIndex 第几页
 * Both have defaults so the fragment manager can recreate the dialog; onCreate then takes them
 * back from the saved state.
 */
class GalleryDialogFragment(private var bannerList : List<String> = emptyList(),private var currentIndex : Int = 0): DialogFragment() {
    lateinit var galleryPagerAdapter: GalleryAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            // If the key is absent, the constructor value is kept.
            bannerList = it.getStringArrayList("bannerList") ?: bannerList
            // getInt falls back to 0 when the key is missing.
            currentIndex = it.getInt("currentIndex")
        }
        // 设置共享元素进入动画
        val transition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.move)
        // The move transition animates a shared element from the opening screen into the pager.
        sharedElementEnterTransition = transition
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A Bundle stores string lists only as ArrayList, so the list is copied into one.
        outState.putStringArrayList("bannerList", ArrayList(bannerList))
        outState.putInt("currentIndex", currentIndex)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_product_gallery, container, false)
    }
    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the transparent background and full-screen size are
        // applied here rather than in onCreateView.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(AppUtils.getColor(R.color.transparent)))
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        galleryPagerAdapter = GalleryAdapter()
        requireView().findViewById<ViewPager2>(R.id.vp_gallery).adapter = galleryPagerAdapter
        galleryPagerAdapter.updateImages(bannerList)
        // For example, currentIndex 2 with 5 images shows "3 / 5".
        requireView().findViewById<TextView>(R.id.tv_count).text = "${currentIndex +1} / ${bannerList.size}"
        // Passing false jumps straight to the page without a smooth scroll.
        requireView().findViewById<ViewPager2>(R.id.vp_gallery).setCurrentItem(currentIndex,false)
        requireView().findViewById<ConstraintLayout>(R.id.root_cl).setOnClickListener(::onRootClick)
        galleryPagerAdapter.setGalleryListener(object : SelectionListener {
            override fun onSelected(position: Int) {
                dismiss()
            }
        })
        requireView().findViewById<ViewPager2>(R.id.vp_gallery).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (bannerList.isNotEmpty()) {
                    // The isNotEmpty check avoids a modulo by zero. The modulo keeps the label
                    // within the list, so position 7 with 5 images shows "3 / 5".
                    requireView().findViewById<TextView>(R.id.tv_count).text = "${position % bannerList.size + 1} / ${bannerList.size}"
                }
            }
        })
    }
    private fun onRootClick(view: View) {
        dismiss()
    }
}
