/*
 * Plain holder pairing an order string with an order ID.
 */
package com.mirivan.cnc.bean;

public class AlipayEntity {

    public String orderstring;

    public String orderid;
}
