/*
 * Fills each lecturer row with name, title and description text, plus a rounded avatar. The avatar
 * is loaded from the current base URL by the lecturer's OSS id. Each row also has a nested
 * wrapping list of labels taken from a comma-separated string. Taps on the row root are reported
 * through the adapter's child-click callbacks.
 */
package com.mirivan.cnc.adapter

import android.content.Context
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TextItemAdapter
import app.bridge.AppActionHelper
import app.image2.ImageLoaders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.melbelix.baselib.bean.res.MemberLecturersResultBean

class TeacherGroupListAdapter(
    layoutResId: Int,
    context: Context,
    data: MutableList<MemberLecturersResultBean>,
) :
    BaseQuickAdapter<MemberLecturersResultBean, BaseViewHolder>(layoutResId, data) {
    init {
        // Registers the row root id so the host's child-click listener receives taps on it.
        addChildClickViewIds(R.id.cnl_teacherGRoot)
    }

    override fun convert(helper: BaseViewHolder, item: MemberLecturersResultBean) {
        helper.setText(R.id.name_tv, item.lecturerName)
            .setText(R.id.zw_tv, item.positionalTitle)
            .setText(R.id.explain, item.lectuereDec)
        val icon = helper.getView<ImageView>(R.id.icon)

        val introduction = helper.getView<RecyclerView>(R.id.introduction)

        // A new manager is made on each bind; items flow in rows and wrap. Vertical scrolling is
        // turned off so the nested list never scrolls on its own.
        val manager = object : FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP) {
            override fun canScrollVertically(): Boolean {
                //重写不让它滑动
                return false
            }
        }
        introduction.layoutManager = manager
        // The path is appended without a separator, so currentUrl must end with a slash; the OSS
        // id forms the final path segment.
        val url = AppActionHelper.instance.currentUrl + "ossfiles/get/" + item.headImageOssId
        ImageLoaders.loadWithCorners(
            context,
            url,
            false,
            false,
            false,
            false,
            R.drawable.default_icon,
            8,
            icon
        )
        // For example, "A,B" gives the labels ["A", "B"], and an empty string gives one empty
        // label.
        val split = item.lecturerLabel.split(",")
        introduction.adapter = TextItemAdapter(R.layout.label_item2, split.toMutableList())

    }
}
