/*
 * Shows an about screen with a top bar whose back button returns to the previous screen, a version
 * label, a signature text read from stored preferences and a link that opens an external
 * record-query web page. Only the view model goes into the binding config, and onViewInitialized
 * sets every view's content directly.
 */
package app.feedback.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.databinding2.ViewModelBinding
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.melbelix.baselib.weiget.CommonTopBarView

/**
 * 关于我们
 *
 */
class AboutUsFragment : BaseFragment() {
    companion object Factory {
        /**
         * The arguments bundle is left empty, and nothing in this fragment reads it.
         */
        fun newInstance(): AboutUsFragment {
            val bundle = Bundle()
            val fragment = AboutUsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: ConfigViewModel by viewModels()

    override fun getBindingConfig(): ViewModelBinding = ViewModelBinding(viewModel)

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        requireView().findViewById<CommonTopBarView>(R.id.ctb_aboutUs).setBackClickHandler {
            baseActivity.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.tvVersion).text = "v2.2.9"
        // Reads the "aboutus" preference and passes an empty string as the default, so the text
        // stays blank when nothing was stored under that key.
        requireView().findViewById<TextView>(R.id.tvSign).text = SpUtils.getString("aboutus", "")
        requireView().findViewById<TextView>(R.id.tvIcpLink).setOnClickListener { openBeianQuery(it) }
    }

    private fun openBeianQuery(view: View) {
        val url = "https://beian.miit.gov.cn/#/Integrated/recordQuery"
        // ACTION_VIEW with an https URI hands the page to whichever installed app handles web
        // links, usually a browser.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.fragment_about_us
}
