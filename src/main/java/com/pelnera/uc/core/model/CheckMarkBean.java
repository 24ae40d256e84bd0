package com.pelnera.uc.core.model;

/**
 * 做标检测结果
 */
public class CheckMarkBean extends BaseResultBean {
}
