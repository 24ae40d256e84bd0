/*
 * Account management page variant that only swaps in the CN title resource before onCreateView
 * reads it.
 */
package com.pelnera.uc.fragment.cn;

import com.pelnera.uc.fragment.PelneraManagementMainFragment;
import com.sanbao.uc.R;

/**
 * 账号管理主页（国服）
 */
public class PelneraCNManagementMainFragment extends PelneraManagementMainFragment {
    public PelneraCNManagementMainFragment() {
        mTitleResID = R.string.uc_cn_management_title;
    }
}
