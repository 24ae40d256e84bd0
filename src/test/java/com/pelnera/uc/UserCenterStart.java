/*
 * Runnable walkthrough that prints what it sees instead of asserting. It opens
 * UserCenterManagerActivity once per start fragment name and prints the title, the fragment in the
 * main container, and whether the back and close buttons are shown. Then, against a local
 * UserCenterStubServer, it creates an order, marks the returned payment order paid, checks the
 * mark, and runs the agreement check, printing each action's recorded events. It stops the server
 * at the end.
 */
package com.pelnera.uc;

import static com.pelnera.uc.RecordingListener.run;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelnera.uc.activity.UserCenterManagerActivity;
import com.pelnera.uc.core.action.CheckMarkAction;
import com.pelnera.uc.core.action.CheckUserAgreementAction;
import com.pelnera.uc.core.action.CreateOrderAction;
import com.pelnera.uc.core.model.CreateOrderModel;
import com.pelnera.uc.core.model.MarkModel;
import com.pelnera.uc.core.service.UserAgreementService;
import com.pelnera.uc.core.service.UserModelService;
import com.pelnera.uc.stub.UserCenterStubServer;
import com.sanbao.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the screen with each fragment, then the actions against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterStart {
    @Test
    public void start() throws Exception {
        // Each name goes in as the StartFragment extra, which picks the fragment the activity
        // opens with.
        for (String name : new String[]{"PelneraManagementMainFragment", "PelneraCNManagementMainFragment"}) {
            Activity screen = Robolectric.buildActivity(UserCenterManagerActivity.class,
                    new Intent().putExtra("StartFragment", name)).setup().get();
            System.out.println(((TextView) screen.findViewById(R.id.textView_uc_common_head_fragment_title)).getText()
                    + ": " + screen.getFragmentManager().findFragmentById(R.id.uc_account_management_main_common_fragment)
                    + ", back/close shown: " + screen.findViewById(R.id.button_uc_common_head_fragment_back).isShown() + "/"
                    + screen.findViewById(R.id.button_uc_common_head_fragment_close).isShown());
        }
        UserCenterStubServer server = new UserCenterStubServer();
        // Must be set before any request object is constructed, because each request class reads
        // it in its constructor.
        UserModelService.serverUrl = server.url();
        CreateOrderModel order = new CreateOrderModel();
        order.order_id = "game-order-1";
        CreateOrderAction createOrder = new CreateOrderAction();
        System.out.println("CreateOrderAction " + run(createOrder, action -> action.submit(order)) + " "
                + createOrder.getRequestJson() + " payplat_order_id " + createOrder.getOrderBean().payplat_order_id);
        MarkModel mark = new MarkModel();
        mark.payplat_order_id = createOrder.getOrderBean().payplat_order_id;
        // Without markPaid the server answers NOT_PAID to check_mark; once paid, the first check
        // of this order gets an empty error code.
        server.markPaid(mark.payplat_order_id);
        CheckMarkAction checkMark = new CheckMarkAction();
        checkMark.setMarkModel(mark);
        System.out.println("CheckMarkAction " + run(checkMark, CheckMarkAction::checkMark));
        // No agreed version is set here, so the body carries an empty version, which the server
        // answers with need_confirm true.
        UserAgreementService.isOpen = true;
        System.out.println("CheckUserAgreementAction " + run(new CheckUserAgreementAction(), CheckUserAgreementAction::check));
        // Stops the server so its port is freed.
        server.stop();
    }
}
