package com.pelnera.uc.core.intenal;

/**
 * 持有 Android 资源的对象
 */
public interface AndroidReference {
    /**
     * 释放
     */
    void onRelease();
}
