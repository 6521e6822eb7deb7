/*
 * Serializable wrapper whose string map is set through setParams and has no getter.
 */
package app.utils

import java.io.Serializable

class ParamsHolder : Serializable {
    private var params: Map<String, String>? = null

    fun setParams(params: Map<String, String>?) {
        this.params = params
    }
}
