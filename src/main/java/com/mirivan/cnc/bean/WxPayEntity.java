/*
 * Holds payment fields; Gson maps the JSON key "package" to packageName, since package is a Java
 * keyword.
 */
package com.mirivan.cnc.bean;

import com.google.gson.annotations.SerializedName;

public class WxPayEntity {
    public String prepay_id;

    public String orderid;

    @SerializedName("package")
    public String packageName;

    public String sign;
    public String noncestr;
    public String timestamp;
}
