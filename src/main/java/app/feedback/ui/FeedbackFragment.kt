/*
 * Collects a feedback message, one of three categories and optional images, then submits them
 * through FeedbackViewModel. A picked image's URI is written into the next unfilled slot of the
 * view model's imagePickers list, and the view model is then asked to add another empty slot. On
 * submit, each filled slot is uploaded in turn, and the returned ids are joined and sent with the
 * text and mFeedbackType. A successful submit opens the history screen.
 */
package app.feedback.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirivan.cnc.R
import app.adapter.ImagePickerAdapter
import com.mirivan.cnc.bean.ImagePicker
import app.bridge.UriUtils
import com.mirivan.cnc.viewmodel.FeedbackViewModel
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.util.PermissionUtils
import app.ui.decoration.GridSpacingItemDecoration
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import kotlinx.android.synthetic.main.fragment_feedback.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackFragment:BaseFragment() {

    //当前选中的类型
    private var mFeedbackType = 0


    companion object FeedbackFactory{
        fun createInstance():FeedbackFragment{
            val args = Bundle()
            return FeedbackFragment().apply { arguments = args }
        }
    }


    /**
     * Passed to the layout as the binding's click handler in getBindingConfig.
     */
    inner class FeedbackClick:BindingConfig(){
        fun submit(){
            val content = et_content.text.toString()
            // An empty message stops the submit before any image is uploaded.
            if(content.isEmpty()){
                //TODO 弹出提示
                return
            }
            // The coroutine is tied to the view lifecycle, so it is cancelled if the view is
            // destroyed. Because withContext suspends until each upload returns, uploads run one
            // at a time and every remoteImageId is written before the ids are read below.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                //先将所有图片上传
                mViewModel.imagePickers.value?.apply {
                    filter { it.added }
                            .map {
                                val uri2File = UriUtils.getFileFromUri(if(it.localUrl != null) Uri.parse(it.localUrl) else null,
                                        baseActivity)
                                val result = withContext(Dispatchers.IO) {
                                    mViewModel.uploadPicSync(viewLifecycleOwner,
                                            requireContext(),
                                            uri2File)
                                }
                                it.remoteImageId = result?.ossid
                            }
                }
                // A null upload result leaves remoteImageId null. Ids that FormatUtils.isNotNull
                // rejects are dropped, so ids 11 and 12 give "11,12". If the list itself has no
                // value, an empty string is sent instead.
                val ids = mViewModel.imagePickers.value?.map { it.remoteImageId }?.filter { FormatUtils.isNotNull(it) }?.joinToString(",")
                mViewModel.feedback(fragment.viewLifecycleOwner,baseActivity,
                        if(ids == null){""}else{ids},content,mFeedbackType){
                    //反馈成功，打开历史界面
                    startFragment(FeedbackHistoryFragment.createInstance())
                }
            }
        }

        /**
         * Restyles the three buttons so only the chosen one has the selected background and white
         * text. A value other than 0, 1 or 2 is stored but changes no styling.
         */
        fun selectType(type:Int){
            mFeedbackType = type
            //R.drawable.mine_type_selected 为选中的背景，R.drawable.mine_type_unselected 为未选中的背景
            when(type){
                0->{
                    rb_product.setBackgroundResource(R.drawable.mine_type_selected)
                    rb_course.setBackgroundResource(R.drawable.mine_type_unselected)
                    rb_prog.setBackgroundResource(R.drawable.mine_type_unselected)
                    rb_product.setTextColor(Color.parseColor("#ffffff"))
                    rb_course.setTextColor(Color.parseColor("#000000"))
                    rb_prog.setTextColor(Color.parseColor("#000000"))
                }
                1->{
                    rb_product.setBackgroundResource(R.drawable.mine_type_unselected)
                    rb_course.setBackgroundResource(R.drawable.mine_type_selected)
                    rb_prog.setBackgroundResource(R.drawable.mine_type_unselected)
                    rb_product.setTextColor(Color.parseColor("#000000"))
                    rb_course.setTextColor(Color.parseColor("#ffffff"))
                    rb_prog.setTextColor(Color.parseColor("#000000"))
                }
                2->{
                    rb_product.setBackgroundResource(R.drawable.mine_type_unselected)
                    rb_course.setBackgroundResource(R.drawable.mine_type_unselected)
                    rb_prog.setBackgroundResource(R.drawable.mine_type_selected)
                    rb_product.setTextColor(Color.parseColor("#000000"))
                    rb_course.setTextColor(Color.parseColor("#000000"))
                    rb_prog.setTextColor(Color.parseColor("#ffffff"))
                }
            }
        }
    }

    inner class ImagePickClick:BindingConfig(){
        fun reset(){}

        /**
         * Opens the picker with request code 1993, which onActivityResult checks for, only when
         * PermissionUtils reports the permissions as granted. Otherwise it explains why and asks
         * for them, and the user must tap again afterwards.
         */
        fun pickImage(){
            if(PermissionUtils.hasPermissions(requireContext())){
                val intent =
                    Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
                        type = "image/*"
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                startActivityForResult(
                    intent,
                    1993
                )
            }
            else{
                // Permissions are requested through the host activity with code 10, so the result
                // goes to the activity, not to this fragment.
                AlertDialog.Builder(requireContext())
                    .setTitle("权限使用说明")
                    .setMessage("需要外部存储读写权限用于反馈图片上传")
                    .setPositiveButton("确定"){ _, _ ->
                        ActivityCompat.requestPermissions(
                            fragment.requireActivity(),
                            PermissionUtils.permissions,
                            10
                        )
                    }
                    .setNegativeButton("取消", null)
                    .show()
            }

        }


        /**
         * Finds the slot by equality and returns early if the list has no value; the whole grid is
         * then redrawn.
         */
        fun removeImage(data: ImagePicker){
            val index = mViewModel.imagePickers.value?.indexOf(data) ?: return
            mViewModel.removeImagePicker(index)
            //刷新recyclerview
            rv_feedback.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Sends the title bar's back tap to the host activity's back handling.
     */
    override fun onViewInitialized(view: View) {
        ctb_title.setBackClickHandler {
            baseActivity.onBackPressed()
        }

        //设置列表项的间距
        rv_feedback.addItemDecoration(GridSpacingItemDecoration(3,22,false))
    }


    /**
     * Created lazily and scoped to this fragment, so FeedbackHistoryFragment gets a separate
     * instance.
     */
    private val mViewModel:FeedbackViewModel by viewModels()
    /**
     * Returns null, so no binding config is used, if imagePickers has no value yet. Otherwise the
     * adapter draws that list and sends item taps to ImagePickClick.
     */
    override fun getBindingConfig(): ViewModelBinding? {
        val bindingConfig = ViewModelBinding(mViewModel, FeedbackClick())
        //6、1 为布局中绑定变量的编号
        bindingConfig.putBinding(6, object : BindingRecyclerViewAdapter<ImagePicker>() {})
        bindingConfig.putBinding(1,
                ImagePickerAdapter(
                    R.layout.item_image_picker,
                    mViewModel.imagePickers.value ?: return null,
                    ImagePickClick()
                )
            )
        return bindingConfig
    }


    /**
     * Cancelled or failed results are ignored, and only the image picker's request code is
     * handled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode != RESULT_OK)return
        if(requestCode == 1993){
            //处理选取图片的结果
            //拿到uri

            val imageUri = data!!.data
            //更新最后一个已添加图片之后的那一项
            val addindex = mViewModel.imagePickers.value?.indexOfLast { it.added } ?: -1
            // With slots [filled, filled, empty], indexOfLast gives 1 and slot 2 receives the URI.
            // With no filled slot it gives -1 and slot 0 is used. A fresh empty slot is then
            // appended through addImagePicker.
            mViewModel.imagePickers.value?.get(addindex + 1)?.apply {
                added = true
                localUrl = imageUri.toString()
            }
            //添加一个空的上去
            mViewModel.addImagePicker()
            //直接更新adapter的数据

            rv_feedback.adapter?.notifyDataSetChanged()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_feedback
    }
}
