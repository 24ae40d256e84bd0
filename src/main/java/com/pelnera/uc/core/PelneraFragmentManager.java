/*
 * Process-wide singleton that swaps fragments in a BaseUserCenterActivity's main container.
 * Showing a fragment replaces the container content and pushes every replacement after the first
 * onto the back stack; going back pops one entry. Both paths report through onFragmentChanged, so
 * the activity's main container ID must be set before either is called.
 */
package com.pelnera.uc.core;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import com.pelnera.uc.activity.BaseUserCenterActivity;

/**
 * 用户中心 Fragment 管理
 */
public class PelneraFragmentManager {
    private static final PelneraFragmentManager INSTANCE = new PelneraFragmentManager();

    public static PelneraFragmentManager getInstance() {
        return INSTANCE;
    }

    /**
     * 在主容器中显示 Fragment，非第一个时加入回退栈
     */
    public void startBaseUserCenterActivityFragment(BaseUserCenterActivity activity, Fragment fragment) {
        FragmentManager manager = activity.getFragmentManager();
        // An empty container marks the first fragment. It is kept off the back stack, so going
        // back can never leave the container empty.
        boolean isBase = manager.findFragmentById(activity.getMainFragmentResID()) == null;
        FragmentTransaction transaction = manager.beginTransaction().replace(activity.getMainFragmentResID(), fragment);
        if (!isBase) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
        // Runs the commit at once, so the new fragment is in place before the activity is told of
        // the change.
        manager.executePendingTransactions();
        activity.onFragmentChanged(isBase);
    }

    /**
     * 回到上一个 Fragment
     */
    public void backBaseUserCenterLoginActivityFragment(BaseUserCenterActivity activity) {
        activity.getFragmentManager().popBackStackImmediate();
        // After the pop, an empty back stack means the first fragment is showing again.
        activity.onFragmentChanged(activity.getFragmentManager().getBackStackEntryCount() == 0);
    }
}
