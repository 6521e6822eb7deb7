/*
 * Turns a Message into callbacks. onChanged maps each known code to onSuccess, onFail or onFinish,
 * so an implementation only writes those three.
 */
package com.melbelix.baselib.network

import androidx.lifecycle.Observer
import com.melbelix.baselib.utils.MessageCode

interface SimpleObserver<T> : Observer<Message<T>>{

    /**
     * 请求成功
     */
    fun onSuccess(data: T?)


    /**
     * 请求失败
     */
    fun onFail(code: Int, msg: String?)


    /**
     * 操作完成
     */
    fun onFinish() {
    }


    override fun onChanged(msg: Message<T>) {
        when (msg.code) {
            MessageCode.SUCCESS.code -> onSuccess(msg.data)
            MessageCode.PARSE_ERROR.code -> {
                // A parse error counts as success with null data only when its text is exactly
                // "Parsing error". Any other message goes to onFail with the parse-error code.
                if(msg.getMsg()=="Parsing error"){
                    onSuccess(null)
                } else {
                    onFail(msg.code, msg.getMsg())
                }
            }
            MessageCode.NETWORK_ERROR.code -> onFail(msg.code, msg.getMsg())
            MessageCode.TIMEOUT.code -> onFail(msg.code, msg.getMsg())
            MessageCode.SERVER_ERROR.code -> onFail(msg.code, msg.getMsg())
            MessageCode.CONNECT_ERROR.code -> onFail(msg.code, msg.getMsg())
            MessageCode.HTTP_ERROR.code -> onFail(msg.code, msg.getMsg())
            MessageCode.SSL_ERROR.code -> onFail(msg.code, msg.getMsg())
            MessageCode.REQUEST_ERROR.code -> onFail(msg.code, msg.getMsg())
            // onFinish runs only when a FINISH message arrives, not after a success or failure.
            // Codes that match no branch are dropped without any callback.
            MessageCode.FINISH.code -> onFinish()
        }
    }
}
