/*
 * Holds the feedback form state and sends feedback and image uploads through FeedbackRepository.
 * imagePickers starts with one slot, can grow to four and can shrink by index. feedback shows the
 * requestScope dialog and sends the request. It then stores the result in feedbackResult and
 * attaches a FeedbackObserver for the given owner, which runs the callback and dismisses the
 * dialog. uploadPicSync is a suspending upload of one image file that returns its DataBean.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.kit.base.utils.RequestScope
import com.mirivan.cnc.bean.ImagePicker
import com.melbelix.baselib.bean.FeebackReq
import com.melbelix.baselib.bean.res.DataBean
import com.melbelix.baselib.bean.res.UploadPicBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.repository.FeedbackRepository
import com.melbelix.baselib.viewModel.AppModelNet
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FeedbackViewModel : AppModelNet<FeedbackRepository>() {

     var imagePickers = MutableLiveData<MutableList<ImagePicker>>()
     var contentText = MutableLiveData<String>()
     val uploadPicResult = MutableLiveData<Message<UploadPicBean>>()
     val uploadDataResult = MutableLiveData<Message<DataBean>>()
     var feedbackResult = MutableLiveData<Message<Boolean>>()
    companion object{
        // Lets FeedbackObserver reach this model's requestScope so it can dismiss the dialog that
        // feedback showed.
        fun getLoadingDialog(model: FeedbackViewModel): RequestScope {
        return model.requestScope
        }
    }
    /**
     * The picker list starts with a single empty ImagePicker.
     */
    init {
        var list = ArrayList<ImagePicker>()
      list.add(ImagePicker())
        imagePickers.value=list
    }
    fun addImagePicker(){
        val list=imagePickers.value?:return
        // The list holds at most four pickers: with four entries the call does nothing, and a null
        // list returns early.
        if(list.size<4){
            imagePickers.value?.add(ImagePicker())
        }
    }
    fun removeImagePicker(index:Int){
        val size=imagePickers.value?.size?:return
        // An out-of-range index is ignored, so with three pickers, index 3 or -1 removes nothing.
        if(index<0||index>=size) return
        imagePickers.value?.removeAt(index)
    }

    fun feedback(owner: LifecycleOwner, context: Context,imageOssIds:String,content:String,type:Int, call:()->Unit){
        requestScope.show(context);
        sendBaseResponseRequest({
            mRepository.feedback(FeebackReq(imageOssIds,content,type))
        },{
            // Observers left by this owner's earlier calls are removed before the value is set
            // and the new one is attached, so only the latest call runs.
            feedbackResult.removeObservers(owner)
            feedbackResult.value=it
            feedbackResult.observe(owner,FeedbackObserver(call,this))
        })
    }

    suspend fun uploadPicSync(
        owner: LifecycleOwner, context: Context, imageFile: File): DataBean?{
        // The file is sent as an image/jpg multipart part named "files" under its own file name.
        val image_bodys: RequestBody = RequestBody.create("image/jpg".toMediaType(), imageFile)
        val image_body_parts = MultipartBody.Part.createFormData("files", imageFile.name, image_bodys)
         // When the sync call yields no response, res is null and the function returns null.
         val res=sendBaseResponseRequestSync { mRepository.uploadPic("0",image_body_parts) }
       return res?.data
    }

}
