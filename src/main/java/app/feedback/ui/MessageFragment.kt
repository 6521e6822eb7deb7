/*
 * Shows the first page of messages and records that they were read. Once the view is set up, it
 * requests a list from MessageViewModel and shows it through a MessageAdapter. A tap on a row
 * marks that message read, and for type 1 it also opens the order detail. After loading, it sets
 * the refreshing flag, stores a read flag when any messages came back, and posts a messageRead
 * event on LiveEventBus.
 */
package app.feedback.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MessageAdapter
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.databinding2.ViewModelBinding
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.MessageViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.weiget.CommonTopBarView

class MessageFragment : BaseFragment() {

    /**
     * Scoped to this fragment's own ViewModelStore through the message store and fragment
     * providers.
     */
    private val viewModel : MessageViewModel by createViewModelLazy(
        MessageViewModel::class,
        MessageStoreProvider(MessageFragmentProvider(this)),
        null
    )
    override fun getLayoutId() = R.layout.fragment_message

    companion object {
        fun newInstance(): MessageFragment {
            val args = Bundle()
            val fragment = MessageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel)
    }

    override fun onViewInitialized(rootView: View) {
        (view?.findViewById<View>(R.id.ctb_message) as CommonTopBarView)
                    .setBackClickHandler {
                        baseActivity.onBackPressed()
                 }
        // Asks for page 1 with 10 items; no later pages are requested here.
        viewModel.getList(this,baseActivity,1,10,true) {
            val adapter = MessageAdapter(R.layout.item_message_list, it.list.toMutableList())
            adapter.setOnItemClickListener {
                _, _, position ->
                it.list[position].readFlag = true
                adapter.notifyDataSetChanged()
                // Only type 1 messages open OrderDetailFragment for their businessId; other types
                // are just marked read.
                if(it.list[position].type == 1 ){
                    startFragment(OrderDetailFragment.newInstance(it.list[position].businessId))
                }
            }
            (view?.findViewById<View>(R.id.rv_message) as RecyclerView).adapter = adapter
            // refreshing is true only when the list is null or empty.
            viewModel.refreshing.value = it.list.isNullOrEmpty()
            if(!it.list.isNullOrEmpty()){
                // The read flag is saved only when messages came back, but the messageRead event
                // below is posted either way.
                SpUtils.putValue("read_flag",true)
            }
            LiveEventBus.get<Boolean>("messageRead").post(true)
        }
    }
}
