/*
 * Account management page whose onCreateView pushes its title resource to the hosting activity and
 * then returns an empty View. Subclasses change the title by setting mTitleResID in their
 * constructor. The host must be a BaseUserCenterActivity, or the cast throws.
 */
package com.pelnera.uc.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pelnera.uc.activity.BaseUserCenterActivity;
import com.sanbao.uc.R;

/**
 * 账号管理主页
 */
public class PelneraManagementMainFragment extends Fragment {
    //标题
    protected int mTitleResID = R.string.uc_management_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseUserCenterActivity) getActivity()).setTitleForFragment(mTitleResID);
        return new View(getActivity());
    }
}
