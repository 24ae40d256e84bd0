/*
 * Shows one user-center management fragment in a full-screen, dialog-themed window, with a shared
 * header of back, close and title views. The "StartFragment" intent extra picks the fragment, and
 * the activity finishes itself when the extra is missing or names no known fragment. The base
 * class drives the header through setTitleForFragment, OnBaseFragment and onNotBaseFragment.
 * Static copies of the close button and title let HideTitle and ShowTitle work without an
 * instance, and they point at the views of whichever instance last ran buildCommonView.
 */
package com.pelnera.uc.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalbevia.android.framework.tools.Logger;
import com.sanbao.uc.R;
import com.pelnera.uc.core.PelneraFragmentManager;
import com.pelnera.uc.fragment.PelneraManagementMainFragment;
import com.pelnera.uc.fragment.cn.PelneraCNManagementMainFragment;

/**
 * 用户中心管理
 */
public class UserCenterManagerActivity extends BaseUserCenterActivity {
    //region Static Properties
    private static final String TAG = "UserCenterManagerActivity";
    //endregion

    private Button backButton;

    /**
     * Static copies of the header views, assigned in buildCommonView along with the instance
     * fields below.
     */
    private static Button sCloseButton;
    private static TextView sTitleTextView;
    private Button closeButton;
    private TextView titleTextView;

    //region Static Methods
    /**
     * 隐藏标题和关闭按钮
     */
    public static void HideTitle(){
        // Requires buildCommonView to have run in some instance first, since these static fields
        // start out null.
        sTitleTextView.setVisibility(View.INVISIBLE);
        sCloseButton.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示标题和关闭按钮
     */
    public static void ShowTitle(){
        sTitleTextView.setVisibility(View.VISIBLE);
        sCloseButton.setVisibility(View.VISIBLE);
    }
    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setView, because setView is what starts the first fragment.
        setMainFragmentResID(R.id.uc_account_management_main_common_fragment);
        setView();
    }

    /**
     * 设值视图
     */
    private void setView() {
        // The window flags and theme are applied before setContentView, so the layout is inflated
        // with them.
        applyCompat();
        setTheme(R.style.PelneraDialog);
        setContentView(R.layout.uc_account_management_main);
        buildCommonView();
        // Runs after buildCommonView, so the header fields are already assigned when the first
        // fragment is shown.
        showFragment();
        // The dialog theme would otherwise let a touch outside the window finish the activity.
        setFinishOnTouchOutside(false);
    }

    /**
     * 显示
     */
    private void showFragment() {

        // The extra must equal a fragment's simple class name, for example
        // "PelneraManagementMainFragment".
        String fragmentName = getIntent().getStringExtra("StartFragment");
        if(fragmentName==null){
            Logger.warning(TAG,"Not specified fragment");
            closeActivity();
            return;
        }

        if (fragmentName.equals(PelneraManagementMainFragment.class.getSimpleName())) {
            PelneraFragmentManager.getInstance()
                    .startBaseUserCenterActivityFragment(this, new PelneraManagementMainFragment());
        } else if (fragmentName.equals(PelneraCNManagementMainFragment.class.getSimpleName())) {
            PelneraFragmentManager.getInstance()
                    .startBaseUserCenterActivityFragment(this, new PelneraCNManagementMainFragment());
        } else {
            Logger.warning(TAG,"Not specified fragment:" + fragmentName);
            closeActivity();
        }
    }


    @Override
    public void setTitleForFragment(int resID) {
        // A resID of 0 is not a valid resource, so the current title is left unchanged.
        if (titleTextView == null || resID == 0) {
            return;
        }
        titleTextView.setText(resID);
    }


    @Override
    protected void OnBaseFragment() {
        backButton.setVisibility(View.INVISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onNotBaseFragment() {
        backButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
    }


    //region Compat
    /**
     * 在4.4 以上系统，全局隐藏状态栏
     */
    private void applyCompat() {
        // KITKAT is API 19. Older systems keep the status bar.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
    //endregion

    private void buildCommonView() {

        backButton = findViewById(R.id.button_uc_common_head_fragment_back);
        closeButton = findViewById(R.id.button_uc_common_head_fragment_close);
        // The same views are stored in both the instance and the static fields, so the static
        // HideTitle and ShowTitle act on this screen's header.
        sCloseButton = findViewById(R.id.button_uc_common_head_fragment_close);
        titleTextView = findViewById(R.id.textView_uc_common_head_fragment_title);
        sTitleTextView = findViewById(R.id.textView_uc_common_head_fragment_title);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backFragment();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    /**
     * The fragment manager decides what going back means for this activity.
     */
    protected void backFragment() {
        PelneraFragmentManager.getInstance().backBaseUserCenterLoginActivityFragment(this);
    }
    protected void closeActivity() {
        finish();
    }
}
