/*
 * Shows a training certificate, either one that already exists or one issued once the user's real
 * name is known. The arguments read in onViewInitialized choose the path. When whatToDo is 1, the
 * given image id is shown at once. Otherwise a real name saved in SpUtils triggers
 * issueCertificate straight away, and with no saved name the name form is left enabled.
 * CertificateActions, bound through ViewModelBinding, issues, saves and shares the certificate.
 * The view model's enabled and busy flags are set as a pair: true/false while a name is awaited,
 * and false/true once a certificate is shown.
 */
package app.buycourse.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.image.buildOssFileUrl
import app.image2.ImageLoaders
import app.utils.SpanUtils
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.MakeCertificateViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.IssueCertificateBean
import com.melbelix.baselib.weiget.CommonTopBarView

class MakeCertificateFragment: BaseFragment(){

    companion object {
        /**
         * The four values are stored under the keys that onViewInitialized reads back.
         */
        fun newInstance(periodId: String, whatToDo: Int, userCertificateImgOssId: String, trainingName: String): MakeCertificateFragment {
            val fragment = MakeCertificateFragment()
            val bundle = Bundle()
            bundle.putString("periodId", periodId)
            bundle.putInt("whatToDo", whatToDo)
            bundle.putString("userCertificateImgOssId", userCertificateImgOssId)
            bundle.putString("trainingName", trainingName)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<MakeCertificateViewModel>()
    private var periodId = ""
    private var whatToDo = 0
    private var userCertificateImgOssId = ""
    private var trainingName = ""
    /**
     * Set only in the issueCertificate callbacks. saveCertificate and shareCertificate read it
     * whenever whatToDo is not 1, so in that case they need an issue to have succeeded first.
     */
    private lateinit var data: IssueCertificateBean

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel, CertificateActions())
    }


    override fun onViewInitialized(view: View) {
        requireView().findViewById<CommonTopBarView>(R.id.ctb_makeCertificate).setBackClickHandler {
            baseActivity.onBackPressed()
        }

        // Missing keys give empty strings and a whatToDo of 0, which takes the name path.
        arguments?.let {
            periodId = it.getString("periodId", "")
            whatToDo = it.getInt("whatToDo")
            userCertificateImgOssId = it.getString("userCertificateImgOssId", "")
            trainingName = it.getString("trainingName", "")
        }


        requireView().findViewById<TextView>(R.id.tv_tipContent).text = "1. 请谨慎填写,每人仅能填写一次真实姓名。\n\n 2. 填写后,未来您的每个课程获得的证书都会写上您的真实姓名。\n\n 3. 有任何问题请咨询客服。"

        requireView().findViewById<EditText>(R.id.et_name).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                // Turns the confirm button on only while the field holds at least one character.
                requireView().findViewById<Button>(R.id.vtn_sure).isEnabled = s?.length!! > 0
            }

        })


        // Both flags are reset before the branch below sets the pair for its path.
        viewModel.enabled.value = false
        viewModel.busy.value = false

        if(whatToDo == 1){
            //不需要填写信息  直接显示
            viewModel.enabled.value = false
            viewModel.busy.value = true

            // The image URL comes from the passed OSS id, and the canbedle_6 drawable and a corner
            // value of 12 are passed along with it.
            ImageLoaders.loadWithCorners(baseActivity, buildOssFileUrl(userCertificateImgOssId), false, false, false, false,
                R.drawable.canbedle_6, 12, requireView().findViewById<ImageView>(R.id.iv_certificateGet))

            requireView().findViewById<TextView>(R.id.tv_CertificateGetName).text = trainingName
        }else{
            //需要填写信息
            val realName = SpUtils.getString("user_real_name", "")
            // A name is saved only after a successful issue from the form, so later visits skip
            // the form.
            if(realName.isNullOrEmpty()){
                viewModel.enabled.value = true
                viewModel.busy.value = false
                // The header text is a greeting line followed by the training name.
                val spanBuilder = SpanUtils.create("恭喜您获得 \n")
                    .append(trainingName)
                spanBuilder.applyTo(requireView().findViewById<TextView>(R.id.tv_sign))
            }else{

                //有保存过直接用保存的名字请求  请求成功后显示
                viewModel.enabled.value = false
                viewModel.busy.value = false
                // Issues the certificate with the saved name without showing the form; the flags
                // switch only when the request succeeds.
                viewModel.issueCertificate(fragment.viewLifecycleOwner, baseActivity, periodId, realName) {
                    data = it
                    viewModel.enabled.value = false
                    viewModel.busy.value = true

                    ImageLoaders.loadWithCorners(baseActivity, buildOssFileUrl(it.imageOssId), false, false, false, false,
                        R.drawable.canbedle_6, 12, requireView().findViewById<ImageView>(R.id.iv_certificateGet))

                    requireView().findViewById<TextView>(R.id.tv_CertificateGetName).text = trainingName

                    // Posts true on the makeCertificate event so that any listeners learn a
                    // certificate was issued.
                    LiveEventBus.get<Boolean>("makeCertificate").post(true)
                }
            }
        }


    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_make_certificate
    }

    inner class CertificateActions : BindingConfig(){
        fun issueCertificate(){
            // Sends the trimmed text of the name field as the real name.
            viewModel.issueCertificate(fragment.viewLifecycleOwner, baseActivity, periodId,  requireView().findViewById<EditText>(R.id.et_name).text.toString().trim()){
                data = it
                // Saves that same trimmed name for the saved-name path on later visits.
                SpUtils.putValue("user_real_name",requireView().findViewById<EditText>(R.id.et_name).text.toString().trim() )

                viewModel.enabled.value = false
                viewModel.busy.value = true

                ImageLoaders.loadWithCorners(baseActivity, buildOssFileUrl(it.imageOssId), false, false, false, false,
                    R.drawable.canbedle_6, 12, requireView().findViewById<ImageView>(R.id.iv_certificateGet))

                requireView().findViewById<TextView>(R.id.tv_CertificateGetName).text = trainingName

                LiveEventBus.get<Boolean>("makeCertificate").post(true)
            }
        }


        fun saveCertificate(){
            // The image id is the argument when whatToDo is 1, and otherwise the id from the
            // issued certificate.
            viewModel.downloadAndCheckImage(baseActivity, if(whatToDo==1) userCertificateImgOssId else data.imageOssId
            ) { isD ->
                if(isD){
                    // The toast goes through runOnUiThread so it shows on the main thread,
                    // whichever thread the callback runs on; a false result shows nothing.
                    baseActivity.runOnUiThread {
                        ToastUtils.showToast(context, "保存成功")
                    }
                }

            }
        }

        fun shareCertificate(){
            // Sharing goes through downloadAndSaveImage, and only a failure shows a toast.
            viewModel.downloadAndSaveImage(baseActivity, if(whatToDo==1) userCertificateImgOssId else data.imageOssId
            ) { isD ->
                if(!isD){
                    baseActivity.runOnUiThread {
                        ToastUtils.showToast(context, "分享失败")
                    }
                }

            }
        }


    }
}
