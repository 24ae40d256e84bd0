package com.pelnera.uc.core.model;

/**
 * 做标信息
 */
public class MarkModel {
    //支付平台订单号
    public String payplat_order_id;
}
