/*
 * Robolectric tests of UserCenterManagerActivity. They cover which fragment and title the
 * StartFragment extra yields, how the back and close buttons act, and how the title reacts to
 * setTitleForFragment, HideTitle and ShowTitle. Each test builds a fresh activity through open.
 * shown combines the class name of the fragment in the main container with the current title text.
 */
package com.pelnera.uc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pelnera.uc.core.PelneraFragmentManager;
import com.pelnera.uc.fragment.cn.PelneraCNManagementMainFragment;
import com.sanbao.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserCenterManagerActivityTest {
    private UserCenterManagerActivity activity;

    private void open(String fragmentName) {
        // setup() drives the activity through create, start and resume, so the start fragment is
        // already in place when the test reads it.
        activity = Robolectric.buildActivity(UserCenterManagerActivity.class,
                new Intent().putExtra("StartFragment", fragmentName)).setup().get();
    }

    private String shown() {
        // Throws NullPointerException when the container holds no fragment, so it is only used
        // after opening a known fragment name.
        return activity.getFragmentManager().findFragmentById(R.id.uc_account_management_main_common_fragment)
                .getClass().getSimpleName() + ": " + title().getText();
    }

    private TextView title() {
        return activity.findViewById(R.id.textView_uc_common_head_fragment_title);
    }

    @Test
    public void showsTheNamedFragmentOrCloses() {
        open("PelneraCNManagementMainFragment");
        assertEquals("PelneraCNManagementMainFragment: Account Management (CN)", shown());
        open("PelneraManagementMainFragment");
        assertEquals("PelneraManagementMainFragment: Account Management", shown());
        // A null or unknown name is expected to finish the activity instead of showing a fragment.
        open(null);
        assertTrue(activity.isFinishing());
        open("Other");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backGoesBackOneFragmentAndCloseCloses() {
        open("PelneraManagementMainFragment");
        // This second fragment goes onto the back stack, so one back press returns to the first.
        PelneraFragmentManager.getInstance().startBaseUserCenterActivityFragment(activity, new PelneraCNManagementMainFragment());
        View back = activity.findViewById(R.id.button_uc_common_head_fragment_back);
        back.performClick();
        assertEquals("PelneraManagementMainFragment: Account Management", shown());
        // Back on the first fragment, the back button is expected to be INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, back.getVisibility());
        activity.findViewById(R.id.button_uc_common_head_fragment_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void titleIsSetKeptOnZeroAndHiddenWithTheCloseButton() {
        open("PelneraManagementMainFragment");
        View close = activity.findViewById(R.id.button_uc_common_head_fragment_close);
        activity.setTitleForFragment(R.string.uc_cn_management_title);
        // Zero is expected to leave the previous title in place, so the CN title remains.
        activity.setTitleForFragment(0);
        assertEquals("Account Management (CN)", title().getText().toString());
        // HideTitle and ShowTitle are static and take no activity argument.
        UserCenterManagerActivity.HideTitle();
        // INVISIBLE is 4, VISIBLE is 0 and GONE is 8, so the AND equals 4 only when both views are
        // INVISIBLE; a VISIBLE or GONE view makes it 0.
        assertEquals(View.INVISIBLE, close.getVisibility() & title().getVisibility());
        UserCenterManagerActivity.ShowTitle();
        // VISIBLE is 0, so the OR is 0 only when both views are VISIBLE.
        assertEquals(View.VISIBLE, close.getVisibility() | title().getVisibility());
    }
}
