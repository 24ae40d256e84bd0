package com.pelnera.uc.core.model;

/**
 * 创建订单参数
 */
public class CreateOrderModel {
    //游戏订单号
    public String order_id;
}
