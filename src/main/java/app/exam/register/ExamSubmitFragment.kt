/*
 * Runs a multi-step exam registration form inside one fragment. The steps are an agreement page in
 * a web view, an exam-area choice, a student-info page and a confirmation page; each step is a
 * layout root switched between GONE and VISIBLE, and a matching header TextView is marked
 * selected. Dialog choices are kept as string codes in fields, while typed values stay in the
 * EditTexts and are read back when needed. Two images go through the system picker, are uploaded
 * on an IO dispatcher, and their returned URLs are stored. updateSubmitButton re-checks every
 * student-info input after each change, and the last button sends a CreateExamReq.
 * onViewInitialized must run first, because it reads the ExamInfoBean argument that examId and the
 * area picker depend on.
 */
package app.exam.register

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.bridge.AppActionHelper
import app.bridge.JsBridge
import app.bridge.UriUtils
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.image.showSelectDialog
import app.image2.ImageLoaders
import app.ui.dialog.PlaceSelectDialog
import app.util.PermissionUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.FeedbackViewModel
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.CreateExamReq
import com.melbelix.baselib.bean.res.ExamInfoBean
import com.melbelix.baselib.weiget.ExamSubmitItemView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExamSubmitFragment : BaseFragment() {
    companion object Factory {
        /**
         * Stores the bean under the "examInfoBean" key, which is the key onViewInitialized reads
         * back, so the two strings must stay identical.
         */
        fun newInstance(examInfoBean: ExamInfoBean): ExamSubmitFragment {
            val arg = Bundle()
            arg.putSerializable("examInfoBean", examInfoBean)
            val fragment = ExamSubmitFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Empty until the area picker's onSelect sets it. submitExamRegistration passes it to
     * Integer.parseInt, so it must hold a decimal integer by then, or parseInt throws
     * NumberFormatException.
     */
    private var placeId = ""
    /**
     * Taken from examInfoVO.id in onViewInitialized, or "" when any link in that chain is null. It
     * is also parsed to Int at submit.
     */
    private var examId = ""
    /**
     * Set only by pickSexDialog, to "1" or "0". While it is empty, checkName fails and the
     * student-info next button stays disabled.
     */
    private var sexCode = ""
    /**
     * Starts as "0", not empty, so checkIdCard's non-empty test already passes for the type before
     * any choice. Only the code callback in pickIdType replaces it.
     */
    private var idTypeCode = "0"
    /**
     * Filled by the code callback in pickEducation. While it is empty, checkEducation fails.
     */
    private var educationCode = ""

    /**
     * Holds the URL returned by uploadImage for request code 1993. It stays "" until an upload
     * returns a file, which keeps checkPic false.
     */
    private var idCardImageUrl : String = ""
    private var yuJiaImageUrl : String = ""
    private var examInfo:ExamInfoBean? = null
    /**
     * Flipped by toggleYuJia, which also copies it onto yuJia_iv's selected state. checkPic reads
     * the view's state, not this field.
     */
    private var yuJiaSelected = false
    val examViewModel by viewModels<ExamRegisterViewModel>()
    /**
     * Used only by uploadImage, for uploadPicSync.
     */
    private val feedbackViewModel:FeedbackViewModel by viewModels()
    private val configViewModel by viewModels<ConfigViewModel>()
    override fun getLayoutId():Int{
        // layout resource id
        return R.layout.fragment_exam_submit
    }
    /**
     * Attached to the name, ID-number and phone fields in bindClickListeners, so a change to any
     * of them re-evaluates the button.
     */
    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    /**
     * Enables btn_studentInfoNext only when all four nested checks pass. Because &&
     * short-circuits, later checks are skipped once one fails. Example: name, sex, ID, phone,
     * education and both URLs are set but yuJia_iv is not selected; checkPic then returns false
     * and the button stays disabled.
     */
    private fun updateSubmitButton() {
        val nextButton: Button = requireView().findViewById(R.id.btn_studentInfoNext)

        fun checkName():Boolean{
            val name = requireView().findViewById<EditText>(R.id.et_name).text.toString()
            return name.isNotEmpty() && sexCode.isNotEmpty()
        }
        fun checkIdCard():Boolean{
            val idCard = requireView().findViewById<EditText>(R.id.et_IdNo).text.toString()
            return idCard.isNotEmpty() && idTypeCode.isNotEmpty()
        }
        fun checkEducation():Boolean{
            // Requires the phone text as well as an education code. A cleared phone field
            // therefore blocks the button even when an education level is chosen.
            val phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString()
            return phone.isNotEmpty() && educationCode.isNotEmpty()
        }

        fun checkPic():Boolean{
            // Reads the selected state from the ImageView, which toggleYuJia keeps in step with
            // the field of the same name.
            val yuJiaSelected = requireView().findViewById<ImageView>(R.id.yuJia_iv).isSelected
            return (idCardImageUrl.isNotEmpty()   && yuJiaImageUrl.isNotEmpty() &&yuJiaSelected)
        }
        val isfilled = checkName()&&checkIdCard()&&checkEducation()&&checkPic()
        nextButton.isEnabled = isfilled
    }
    /**
     * Wires the step buttons in order: btn_agree goes to the area step, the area buttons go back
     * or forward, the student-info buttons go back or forward, and the info-submit buttons go back
     * or send. It uses requireView, so it must run only while the view exists, as it does from
     * onViewInitialized.
     */
    private fun bindClickListeners() {
        requireView().findViewById<androidx.constraintlayout.utils.widget.ImageFilterView>(R.id.ivBack).setOnClickListener {
            baseActivity.onBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.iv_customer).setOnClickListener {
            // openCustomerService is given "10". Its lambda receives a value, which is passed on
            // to openServiceLink.
            configViewModel.openCustomerService(fragment.viewLifecycleOwner, baseActivity, "10"){
                AppActionHelper.instance.openServiceLink( baseActivity,it)
            }
        }
        requireView().findViewById<Button>(R.id.btn_agree).setOnClickListener {
            showExamAreaRegistrationTab()
        }

        requireView().findViewById<Button>(R.id.btn_examAreaPre).setOnClickListener {
            showExamAreaTab()
        }// 考区信息 上一步

        requireView().findViewById<Button>(R.id.btn_examAreaNext).setOnClickListener {
            showExamAreaNextTab()
        }// 完善信息  下一步
        requireView().findViewById<Button>(R.id.btn_studentInfoPre).setOnClickListener {
            showStudentInfoPreviousTab()
        }// 完善信息 上一步
        requireView().findViewById<Button>(R.id.btn_studentInfoNext).setOnClickListener {
            showInfoSubmitTab()
        }// 信息确认
        requireView().findViewById<Button>(R.id.btn_infoSubmitPre).setOnClickListener {
            showStudentInfoTab()// 信息确认 上一步
        }
        requireView().findViewById<Button>(R.id.btn_infoSubmitNext).setOnClickListener {
            // 信息确认 下一步  调用接口
            submitExamRegistration()
        }
        requireView().findViewById<androidx.constraintlayout.utils.widget.ImageFilterView>(R.id.iv_idNoImg).setOnClickListener {
            pickIdImage()
        }
        requireView().findViewById<androidx.constraintlayout.utils.widget.ImageFilterView>(R.id.iv_yujiaImg).setOnClickListener {
            pickYuJiaImage()
        }
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cnSelectArea).setOnClickListener {
            openExamAreaPicker()
        }
        requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cnSwitchExamArea).setOnClickListener {
            openExamAreaPickerAgain()
        }
        requireView().findViewById<ExamSubmitItemView>(R.id.siSex).setOnClickListener{
            // 选择性别
            pickSex()
        }
        requireView().findViewById<ImageView>(R.id.yuJia_iv).setOnClickListener{
            toggleYuJia()
        }
        requireView().findViewById<ExamSubmitItemView>(R.id.siIdType).setOnClickListener{
            pickIdType()
        }
        requireView().findViewById<ExamSubmitItemView>(R.id.siEducation).setOnClickListener{
            pickEducation()
        }
        // The same watcher is shared by the three fields, because each only needs to trigger
        // updateSubmitButton.
        requireView().findViewById<EditText>(R.id.et_name).addTextChangedListener(phoneTextWatcher)
        requireView().findViewById<EditText>(R.id.et_IdNo).addTextChangedListener(phoneTextWatcher)
        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(phoneTextWatcher)
    }

    /**
     * Flips the field and the view's selected state together, then re-runs the check, since
     * checkPic depends on that state.
     */
    private fun toggleYuJia() {
        if (yuJiaSelected) {
            requireView().findViewById<ImageView>(R.id.yuJia_iv).isSelected = false
            yuJiaSelected = false
        } else {
            requireView().findViewById<ImageView>(R.id.yuJia_iv).isSelected = true
            yuJiaSelected = true
        }
        updateSubmitButton()
    }

    /**
     * Loads the "exam_id_type" dictionary, then shows a choice dialog. The first callback receives
     * the display text, shows it on the student-info and confirmation views and re-checks the
     * button. The second callback receives the code, and it is the only place idTypeCode changes.
     */
    private fun pickIdType() {
        examViewModel.dictionaryDataList(this@ExamSubmitFragment, baseActivity, "exam_id_type") {
            showSelectDialog(baseActivity, "选择证件类型",
                it,
                {
                    requireView().findViewById<TextView>(R.id.tv_idType).setText(it)
                    requireView().findViewById<TextView>(R.id.tv_id_type).setText(it)
                    requireView().findViewById<TextView>(R.id.tv_idType).isSelected = true
                    updateSubmitButton()
                },{
                    idTypeCode = it
                })
        }
    }

    /**
     * Same flow as pickIdType but with the "exam_highest_education" dictionary. The display text
     * goes to the student-info and confirmation views, and the second callback sets educationCode.
     */
    private fun pickEducation() {
        examViewModel.dictionaryDataList(this@ExamSubmitFragment, baseActivity, "exam_highest_education") {
            showSelectDialog(baseActivity, "选择最高学历",
                it,
                {
                    requireView().findViewById<TextView>(R.id.tv_education).setText(it)
                    requireView().findViewById<TextView>(R.id.tv_education_submit_content).setText(it)
                    requireView().findViewById<TextView>(R.id.tv_education).isSelected = true
                    updateSubmitButton()
                },{
                    educationCode = it
                })
        }
    }

    /**
     * Moves from the agreement step to the area step. btn_agree calls it, and startCountdown keeps
     * that button disabled for the first five seconds after the page loads.
     */
    private fun showExamAreaRegistrationTab() {
        requireView().findViewById<TextView>(R.id.tv_baoming).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoqu).setSelected(true)
        requireView().findViewById<RelativeLayout>(R.id.sign_root).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.examAreaRoot).setVisibility(View.VISIBLE)
    }
    /**
     * Goes back from the area step to the agreement step.
     */
    private fun showExamAreaTab() {
        requireView().findViewById<TextView>(R.id.tv_baoming).setSelected(true)
        requireView().findViewById<TextView>(R.id.tv_kaoqu).setSelected(false)
        requireView().findViewById<RelativeLayout>(R.id.sign_root).setVisibility(View.VISIBLE)
        requireView().findViewById<RelativeLayout>(R.id.examAreaRoot).setVisibility(View.GONE)
    }

    /**
     * Moves from the area step to the student-info step. btn_examAreaNext is enabled only after an
     * area has been picked in showExamAreaPicker.
     */
    private fun showExamAreaNextTab() {
        requireView().findViewById<TextView>(R.id.tv_baoming).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoqu).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoshengxinxi).setSelected(true)
        requireView().findViewById<RelativeLayout>(R.id.sign_root).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.examAreaRoot).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.studentInfoRoot).setVisibility(View.VISIBLE)
    }
    /**
     * Goes back from student info to the area step. It also hides infoSubmitRoot so that only one
     * root stays visible.
     */
    private fun showStudentInfoPreviousTab() {
        requireView().findViewById<TextView>(R.id.tv_baoming).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoqu).setSelected(true)
        requireView().findViewById<TextView>(R.id.tv_kaoshengxinxi).setSelected(false)
        requireView().findViewById<RelativeLayout>(R.id.sign_root).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.examAreaRoot).setVisibility(View.VISIBLE)
        requireView().findViewById<RelativeLayout>(R.id.studentInfoRoot).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.infoSubmitRoot).setVisibility(View.GONE)
    }
    /**
     * Opens the confirmation step. It copies the typed name, ID and phone into the summary
     * TextViews only at this moment, so edits show up only after going back and coming forward
     * again.
     */
    private fun showInfoSubmitTab() {
        requireView().findViewById<TextView>(R.id.tv_baoming).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoqu).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoshengxinxi).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_submit).setSelected(true)
        requireView().findViewById<RelativeLayout>(R.id.sign_root).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.examAreaRoot).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.studentInfoRoot).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.infoSubmitRoot).setVisibility(View.VISIBLE)
        requireView().findViewById<TextView>(R.id.tv_nameSubmit).text = requireView().findViewById<EditText>(R.id.et_name).text.toString()
        requireView().findViewById<TextView>(R.id.tv_id_No_submit).text = requireView().findViewById<EditText>(R.id.et_IdNo).text.toString()
        requireView().findViewById<TextView>(R.id.tv_phone_num).text = requireView().findViewById<EditText>(R.id.et_phone).text.toString()

        // Uses the same resize suffixes as uploadImage, so the confirmation previews match the
        // thumbnails shown during entry.
        ImageLoaders.loadPlain(baseActivity,idCardImageUrl+"?x-oss-process=image/resize,m_fill,w_110,h_154,limit_0,p_100/quality,q_100", requireView().findViewById<ImageView>(R.id.ivIdNoImg))
        ImageLoaders.loadPlain(baseActivity,yuJiaImageUrl+"?x-oss-process=image/resize,m_fill,w_311,h_233,limit_0,p_100/quality,q_100",requireView().findViewById<ImageView>(R.id.iv_certificate_submit))
    }
    /**
     * Builds the request from fields and live EditText text. Integer.parseInt needs placeId,
     * examId and sexCode to be decimal integers; an empty string throws NumberFormatException
     * before any call is made.
     */
    private fun submitExamRegistration() {
        val createExamReq = CreateExamReq(
            placeId = Integer.parseInt(placeId),
            examId = Integer.parseInt(examId),
            realName = requireView().findViewById<EditText>(R.id.et_name).text.toString(),
            sex = Integer.parseInt(sexCode),
            phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString(),
            idType = idTypeCode ,
            idNo = requireView().findViewById<EditText>(R.id.et_IdNo).text.toString(),
            highestEducation = educationCode,
            idHeadImage = idCardImageUrl,
            coachIdImage = yuJiaImageUrl,
        )
        // On success it posts true under the "createExamSuccess" key for any observer of that key,
        // then navigates back out of the fragment.
        examViewModel.createExam(this@ExamSubmitFragment,baseActivity,createExamReq){
            LiveEventBus.get<Boolean>("createExamSuccess").post(true)
            baseActivity.onBackPressed()
        }
    }
    /**
     * Goes back from confirmation to the student-info step and clears tv_submit's selected state.
     */
    private fun showStudentInfoTab() {
        requireView().findViewById<TextView>(R.id.tv_baoming).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoqu).setSelected(false)
        requireView().findViewById<TextView>(R.id.tv_kaoshengxinxi).setSelected(true)
        requireView().findViewById<TextView>(R.id.tv_submit).setSelected(false)
        requireView().findViewById<RelativeLayout>(R.id.sign_root).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.examAreaRoot).setVisibility(View.GONE)
        requireView().findViewById<RelativeLayout>(R.id.studentInfoRoot).setVisibility(View.VISIBLE)
        requireView().findViewById<RelativeLayout>(R.id.infoSubmitRoot).setVisibility(View.GONE)
    }
    /**
     * Request code 1993 routes the picked image to idCardImageUrl in onActivityResult and
     * uploadImage.
     */
    private fun pickIdImage() {
        openImagePicker(1993)
    }
    /**
     * Request code 1994 routes the picked image to yuJiaImageUrl.
     */
    private fun pickYuJiaImage() {
       openImagePicker(1994)
    }
    /**
     * Reached from cnSelectArea, which is visible until the first area choice.
     */
    private fun openExamAreaPicker() {
       showExamAreaPicker()
    }
    /**
     * Reached from cnSwitchExamArea, which onSelect shows after a choice, so the user can choose
     * again.
     */
    private fun openExamAreaPickerAgain() {
       showExamAreaPicker()
    }
    private fun pickSex() {

        pickSexDialog()
    }
    /**
     * Offers two fixed options. "男" maps to sexCode "1" and any other choice to "0", and the
     * display text goes to both the entry and confirmation views.
     */
    private fun pickSexDialog() {
        showSelectDialog(baseActivity, "选择性别",
            listOf("男", "女"),
            {
                requireView().findViewById<TextView>(R.id.tv_sex).setText(it)
                requireView().findViewById<TextView>(R.id.tvSexSubmit).setText(it)
                requireView().findViewById<TextView>(R.id.tv_sex).isSelected = true
                sexCode = if(it == "男") "1" else "0"
                updateSubmitButton()
            },{}
        )
    }

    /**
     * Order matters here. The argument is read first, so examInfo is ready for the area picker.
     * Listeners are bound, and the web view is configured before loadUrl, so the bridge and
     * progress client are in place when the page finishes. The phone field is then prefilled from
     * stored user info.
     */
    override fun onViewInitialized(view: View) {
        val bundle = arguments
        if (bundle != null) {
            // The nullable cast gives null when the key is missing, and the following safe calls
            // then fall back to "".
            examInfo = bundle.getSerializable("examInfoBean") as ExamInfoBean?
            examId = examInfo?.examInfoVO?.id ?: ""
            requireView().findViewById<TextView>(R.id.tv_examTime).text = examInfo?.examInfoVO?.examStartTime?:""
        }
        bindClickListeners()
        requireView().findViewById<TextView>(R.id.tv_baoming).setSelected(true)
        setupWebView()
        // The URL comes from SpUtils under "examAgreementURL", with "" as the default.
        requireView().findViewById<BridgeWebView>(R.id.web_view).loadUrl(SpUtils.getString("examAgreementURL",""))
        requireView().findViewById<EditText>(R.id.et_phone).setText(AppActionHelper.instance.getUserInfo()?.phone)
    }

    /**
     * Shows the data from the page, prefixed, as a long toast; the callback argument is not used.
     */
    private fun showJsToast(string: String?, callBackFunction: CallBackFunction?) {
        Toast.makeText(baseActivity, "js返回:$string", Toast.LENGTH_LONG).show()
    }

    /**
     * Enables JavaScript and DOM storage for the agreement page, blocks mixed content, fits the
     * page to the view width and allows pinch zoom without on-screen controls.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView =  requireView().findViewById<BridgeWebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.builtInZoomControls = true
        webView.settings.displayZoomControls = false
        webView.settings.domStorageEnabled = true
        webView.settings.allowFileAccessFromFileURLs = false
        webView.settings.setGeolocationEnabled(true)
        // Exposes a JsBridge to page scripts under the name "eating" and registers the
        // "jsToIosImgHander" handler, which routes to showJsToast.
        webView.addJavascriptInterface(JsBridge(object : JsBridge.AndroidJsCall {}), "eating")
        webView.registerHandler("jsToIosImgHander") { data, function ->
            showJsToast(data, function)
        }
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Every report of 100 launches a new countdown, so a reload restarts the wait on
                // btn_agree.
                if (newProgress == 100){
                    // agreement page loaded: start the "agree" countdown
                    startCountdown()
                }
            }
        });
    }
    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        viewLifecycleOwner.lifecycleScope.launch {
            requireView().findViewById<Button>(R.id.btn_agree).isEnabled = false
            for (i in 5 downTo 1) {
                requireView().findViewById<Button>(R.id.btn_agree).text = "我同意 (${i})s"
                delay(1000)
            }
            requireView().findViewById<Button>(R.id.btn_agree).isEnabled = true
            requireView().findViewById<Button>(R.id.btn_agree).text = "我同意"
        }
    }
    private fun showExamAreaPicker() {
        val dialog = PlaceSelectDialog(
            baseActivity, "选择考区"
        )
        // If examInfo, examInfoVO or placeVOList is null, the function returns here and no dialog
        // is shown.
        dialog.showItems(examInfo?.examInfoVO?.placeVOList ?: return)
        dialog.setListener(object : PlaceSelectDialog.PlaceSelectListener {
            override fun onSelect(
                area: String,
                address: String?,
                placeId: String?
            ) {
                // After a pick it swaps cnSelectArea for cnSwitchExamArea, reveals the area and
                // address labels, and fills them on both the area and confirmation views.
                requireView().findViewById<TextView>(R.id.tv_examArea).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_examAddress).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cnSwitchExamArea).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.cnSelectArea).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_examArea).text = area
                requireView().findViewById<TextView>(R.id.tv_examAreaSubmit).text = area
                requireView().findViewById<TextView>(R.id.tv_examAddress).text = address
                requireView().findViewById<TextView>(R.id.tv_examAddressSubmit).text = address
                // This is the only place the area step's next button is enabled.
                requireView().findViewById<Button>(R.id.btn_examAreaNext).isEnabled = true
                // The qualified receiver is needed because the parameter placeId shadows the
                // field. A null id is stored as "".
                this@ExamSubmitFragment.placeId = placeId ?: ""

                }
        })
        dialog.show()
    }
    /**
     * The request code also serves as the picker type. Without permissions it only requests them
     * with code 10 and opens no picker, so the user has to tap again after granting.
     */
    private fun openImagePicker(type:Int) {
        if (PermissionUtils.hasPermissions(requireContext())) {
            val intent = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivityForResult(intent, type)
        } else {
            ActivityCompat.requestPermissions(fragment.requireActivity(), PermissionUtils.permissions, 10)
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick leaves the stored URL and preview unchanged.
     * Request codes other than 1993 and 1994 are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1993, 1994 -> {
                    // 上传文件
                    uploadImage(data!!.data,requestCode)
                }
            }
        }
    }

    /**
     * Resolves the URI to a file on the main thread, uploads it on Dispatchers.IO, then resumes on
     * the main thread to update the fields and views.
     */
    private fun uploadImage(data: Uri?,type:Int) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            val uri = data?.toString()?.toUri()
            val file = UriUtils.getFileFromUri(uri, baseActivity)
            // Created here, on the main thread, as its constructor sets LiveData values.
            val viewModel = feedbackViewModel
            val result = withContext(Dispatchers.IO){
                viewModel.uploadPicSync(viewLifecycleOwner, requireContext(), file)
            }
            // A null result or null ossfile becomes "", which keeps checkPic false, so the button
            // stays disabled.
            val fileUrl = result?.ossfile ?: ""
            when(type){
                1993 -> {
                    idCardImageUrl = fileUrl
                    ImageLoaders.loadPlain(
                        baseActivity,
                        idCardImageUrl+"?x-oss-process=image/resize,m_fill,w_110,h_154,limit_0,p_100/quality,q_100",
                        requireView().findViewById<ImageView>(R.id.iv_idNoImg)
                    )
                    // Hides the upload overlay icon once a preview has been requested for the ID
                    // image.
                    requireView().findViewById<ImageFilterView>(R.id.iv_uploadIdImg).visibility = View.GONE
                }
                1994 -> {
                    yuJiaImageUrl = fileUrl
                    ImageLoaders.loadPlain(
                        baseActivity,
                        yuJiaImageUrl+"?x-oss-process=image/resize,m_fill,w_311,h_233,limit_0,p_100/quality,q_100",
                        requireView().findViewById<ImageView>(R.id.iv_yujiaImg)
                    )
                    // Hides the upload overlay icon for the second image in the same way.
                    requireView().findViewById<ImageFilterView>(R.id.iv_uploadyujiaImg).visibility = View.GONE
                }
            }
            // Runs after either branch, because a new URL can change checkPic's result.
            updateSubmitButton()
        }
    }
}
