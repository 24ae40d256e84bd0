package com.pelnera.uc.core.model;

/**
 * 订单结果
 */
public class OrderBean extends BaseResultBean {
    //支付平台订单号
    public String payplat_order_id;
}
