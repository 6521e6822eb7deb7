/*
 * Shows one exam's registration details and its certificate actions. newInstance packs an
 * ExamInfoBean into the arguments. onViewInitialized reads that bean back and hands it to
 * bindExamInfo, which fills the text views, toggles the traffic section and the download and check
 * buttons, and stores the certificate image address in certificateImage. A "createExamSuccess"
 * event on LiveEventBus triggers a fresh fetch through ExamRegisterViewModel, and the returned
 * bean is bound the same way. ExamDetailActions reads certificateImage when saving or sharing, so
 * those actions use whatever the latest bind stored.
 */
package app.exam.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.utils.ToastUtils
import app.ui.dialog.CertificatePreviewDialog
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.ImageSaveCallback
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.ExamInfoBean
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.Calendar
import java.util.Date

class ExamDetailFragment : BaseFragment() {
    companion object {
        /**
         * Stores the bean under the "examInfoBean" key that onViewInitialized reads back, so the
         * two keys must stay identical. The bean goes in through putSerializable.
         */
        fun newInstance(examInfoBean: ExamInfoBean): ExamDetailFragment {
            val args = Bundle()
            args.putSerializable("examInfoBean", examInfoBean)
            val fragment = ExamDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both view models come from this fragment's own viewModelStore, so their state is scoped to
     * this fragment instance rather than to the activity.
     */
    private val examRegisterViewModel: ExamRegisterViewModel by createViewModelLazy(
        ExamRegisterViewModel::class, { this.viewModelStore })
    private val configViewModel: ConfigViewModel by createViewModelLazy(
        ConfigViewModel::class, { this.viewModelStore })

    /**
     * Set by bindExamInfo and empty until the first bind, or when the bean carries no certificate
     * image. The preview, share and save actions all read it.
     */
    private var certificateImage = ""

    private var examInfo: ExamInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_info
    }

    /**
     * Its methods are exposed through the ViewModelBinding built in getBindingConfig, and they act
     * on certificateImage as the last bind left it.
     */
    inner class ExamDetailActions : BindingConfig() {
        fun showConfirmDialog() {
            // The dialog gets the image address when it opens. Save goes through
            // downloadCertificate, while share requests the same address again over HTTP.
            CertificatePreviewDialog(baseActivity, certificateImage, object : CertificatePreviewDialog.PreviewDialogListener {
                override fun onSave() {
                    downloadCertificate()
                }
                override fun onShare() {
                    // Each share builds a new OkHttpClient and runs the request asynchronously
                    // with enqueue. Only a failed share shows a toast.
                    OkHttpClient().newCall(Request.Builder().url(certificateImage).build())
                        .enqueue(ImageSaveCallback(baseActivity) { isSuccess ->
                            // ImageSaveCallback reports on the UI thread.
                            if (!isSuccess) ToastUtils.showToast(context, "分享失败")
                        })
                }
            }).show()
        }

        fun downloadCertificate() {
            // The toast is posted with runOnUiThread so it runs on the main thread whatever thread
            // the callback uses. A failed save shows nothing.
            configViewModel.saveQrCode(baseActivity, certificateImage) { isSuccess ->
                if (isSuccess) {
                    baseActivity.runOnUiThread {
                        ToastUtils.showToast(context, "已下载")
                    }
                }
            }
        }
    }

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(examRegisterViewModel, ExamDetailActions())
    }

    override fun onViewInitialized(view: View) {

        arguments?.let {
            // Because let is inline, this return leaves onViewInitialized itself, so a null bean
            // also skips registering the event observer below. Null arguments skip only the let
            // block.
            examInfo = it.getSerializable("examInfoBean") as ExamInfoBean?
            if (examInfo == null) {
                return
            }
            bindExamInfo(examInfo!!)
        }

        // The observer is tied to this fragment's lifecycle through the owner passed to observe.
        LiveEventBus.get("createExamSuccess", Boolean::class.java).observe(this) {
            onCreateExamSuccess(it)
        }

    }

    /**
     * A false event is ignored. A true event refetches through examInfo, replaces the stored
     * examInfo and rebinds the returned bean.
     */
    private fun onCreateExamSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            examRegisterViewModel.examInfo(this, baseActivity) {
                this.examInfo = it
                bindExamInfo(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindExamInfo(examInfoBean: ExamInfoBean?) {
        // refreshing and loading are always set as opposites. With no apply record, refreshing is
        // true and loading is false; otherwise it is the reverse.
        if (FormatUtils.isNull(examInfoBean?.examApplyVO)) {
            examRegisterViewModel.refreshing.value = true
            examRegisterViewModel.loading.value = false
        } else {
            examRegisterViewModel.refreshing.value = false
            examRegisterViewModel.loading.value = true
        }
        requireView().findViewById<TextView>(R.id.tv_examTime).text =
            examInfoBean?.examInfoVO?.examStartTime
        requireView().findViewById<TextView>(R.id.tv_examArea).text =
            "${examInfoBean?.examApplyVO?.province} ${examInfoBean?.examApplyVO?.city} ${examInfoBean?.examApplyVO?.examPlaceName}"
        requireView().findViewById<TextView>(R.id.tv_examAddress).text =
            examInfoBean?.examApplyVO?.address

        // The traffic block is hidden only when bus, metro and taxi are all null or empty.
        // Otherwise the bus text is set unconditionally, and metro and taxi each hide their own
        // title and text when empty.
        if (examInfoBean?.examApplyVO?.trafficBus.isNullOrEmpty() && examInfoBean?.examApplyVO?.trafficMetro.isNullOrEmpty() && examInfoBean?.examApplyVO?.trafficTaxi.isNullOrEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.cn_traffic).isVisible = false
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cn_traffic).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_transit).text =
                examInfoBean?.examApplyVO?.trafficBus
            if (examInfoBean?.examApplyVO?.trafficMetro.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_metroTitle).isVisible = false
                requireView().findViewById<TextView>(R.id.tv_metro).isVisible = false
            } else {
                requireView().findViewById<TextView>(R.id.tv_metroTitle).isVisible = true
                requireView().findViewById<TextView>(R.id.tv_metro).isVisible = true
                requireView().findViewById<TextView>(R.id.tv_metro).text =
                    examInfoBean?.examApplyVO?.trafficMetro
            }

            if (examInfoBean?.examApplyVO?.trafficTaxi.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_taxiTitle).isVisible = false
                requireView().findViewById<TextView>(R.id.tv_tax).isVisible = false
            } else {
                requireView().findViewById<TextView>(R.id.tv_taxiTitle).isVisible = true
                requireView().findViewById<TextView>(R.id.tv_tax).isVisible = true
                requireView().findViewById<TextView>(R.id.tv_tax).text =
                    examInfoBean?.examApplyVO?.trafficTaxi
            }
        }

        requireView().findViewById<TextView>(R.id.tv_icon_certificate_download_time).text =
            "${examInfoBean?.examInfoVO?.downloadStartTime}至${examInfoBean?.examInfoVO?.downloadEndTime}"

        // A null bean, a null apply record or a null image all fall back to an empty string, which
        // hides both buttons.
        certificateImage = examInfoBean?.examApplyVO?.certificateImage ?: ""
        if (certificateImage.isEmpty()) {
            requireView().findViewById<TextView>(R.id.btn_download).isVisible =
                false
            requireView().findViewById<TextView>(R.id.btn_check).isVisible =
                false
        } else {
            // Formats the current time as "yyyy-MM-dd HH:mm:ss" text so it can be compared as a
            // string with the download start time.
            val currentTime = FormatUtils.formatDateOrEmpty(
                Date(Calendar.getInstance().timeInMillis).time,
                "yyyy-MM-dd HH:mm:ss"
            )
            val examTime = examInfoBean?.examInfoVO?.downloadStartTime ?: ""
            val result = FormatUtils.compareDates(examTime, currentTime)

            // Both buttons show only when compareDates returns 3. Every other result hides them,
            // including any result produced from an empty start time.
            if (result == 3) {
                requireView().findViewById<TextView>(R.id.btn_download).isVisible =
                    true
                requireView().findViewById<TextView>(R.id.btn_check).isVisible =
                    true
            } else {
                requireView().findViewById<TextView>(R.id.btn_download).isVisible =
                    false
                requireView().findViewById<TextView>(R.id.btn_check).isVisible =
                    false
            }
        }
    }

}
