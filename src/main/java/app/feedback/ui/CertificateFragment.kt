/*
 * Lists the member's certificates and lets the top bar's back button go back through the host
 * activity. Once the view is set up, it asks the view model for the certificates, then sets a
 * CertificateAdapter on the RecyclerView with CertificateItemClickListener handling taps. After
 * that it sets the loading and complete flags according to whether the list has entries.
 */
package app.feedback.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CertificateAdapter
import app.core.base.BaseFragment
import app.databinding2.ViewModelBinding
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.CertificateViewModel
import com.melbelix.baselib.weiget.CommonTopBarView

/**
 * Shows the member's certificates.
 */
class CertificateFragment : BaseFragment() {

    /**
     * Scoped to this fragment's own ViewModelStore through CertificateStoreProvider and
     * CertificateFragmentProvider. It is public so the item click listener and the share callbacks
     * can reach it.
     */
    val viewModel : CertificateViewModel by createViewModelLazy(
        CertificateViewModel::class,
        CertificateStoreProvider(CertificateFragmentProvider(this)),
        null
    )
    override fun getLayoutId() = R.layout.fragment_my_certificate

    companion object {
        fun newInstance(): CertificateFragment {
            val args = Bundle()
            val fragment = CertificateFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(rootView: View) {
        (view?.findViewById<View>(R.id.ctb_myCertificate) as CommonTopBarView)
            .setBackClickHandler {
                baseActivity.onBackPressed()
            }
        viewModel.memberCertificates(this,baseActivity ){
            val adapter = CertificateAdapter(R.layout.item_certificate,it.toMutableList(),CertificateItemClickListener(this))
            (view?.findViewById<View>(R.id.rv_cer) as RecyclerView).adapter = adapter
            // A null or empty list gives loading false and complete true. Any entries give the
            // reverse: with three certificates, loading is true and complete is false.
            if(it.isNullOrEmpty()){
                viewModel.loadingLiveData.value = false
                viewModel.completeLiveData.value = true
            }else{
                viewModel.loadingLiveData.value = true
                viewModel.completeLiveData.value = false
            }
        }

    }

}
