/*
 * Base Activity for the user-center screens. It holds the resource ID of the container view that
 * fragments are placed into. It turns each fragment change into one of two abstract callbacks:
 * OnBaseFragment when the first fragment is showing, and onNotBaseFragment otherwise.
 */
package com.pelnera.uc.activity;

import android.app.Activity;

/**
 * 用户中心 Activity 基类：在主容器中显示 Fragment
 */
public abstract class BaseUserCenterActivity extends Activity {
    //主 Fragment 容器
    private int mMainFragmentResID;

    public int getMainFragmentResID() {
        return mMainFragmentResID;
    }

    public void setMainFragmentResID(int resID) {
        mMainFragmentResID = resID;
    }

    /**
     * 显示的 Fragment 变化时调用，isBaseFragment 表示是否为第一个
     */
    public void onFragmentChanged(boolean isBaseFragment) {
        if (isBaseFragment) {
            OnBaseFragment();
        } else {
            onNotBaseFragment();
        }
    }

    public abstract void setTitleForFragment(int resID);

    protected abstract void OnBaseFragment();

    protected abstract void onNotBaseFragment();
}
