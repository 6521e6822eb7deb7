/*
 * Groups a PayResult with the oid, orderid and pay_order strings.
 */
package com.mirivan.cnc.bean;

public class PayZfbResultEntity {
    public PayResult payResult;
    public String oid;
    public String orderid;
    public String pay_order;
}
