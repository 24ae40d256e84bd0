/*
 * Robolectric tests of the three user-center actions, each against a fresh local
 * UserCenterStubServer. Every action is started through RecordingListener.run and judged by the
 * events it reports and by the server's request count, which shows how many sends the retry logic
 * made. setUp points UserModelService.serverUrl at the server and turns the agreement check on;
 * tearDown stops the server.
 */
package com.pelnera.uc.core.action;

import static com.pelnera.uc.RecordingListener.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelnera.uc.core.model.CreateOrderModel;
import com.pelnera.uc.core.model.MarkModel;
import com.pelnera.uc.core.service.UserAgreementService;
import com.pelnera.uc.core.service.UserModelService;
import com.pelnera.uc.stub.UserCenterStubServer;
import com.zalbevia.android.framework.network.httprequest.JsonBodyRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class UserCenterActionsTest {
    /**
     * The expected failure outcome: the action began and then reported one error, with nothing
     * else recorded.
     */
    private static final List<String> BEGIN_ERROR = List.of("onBegin", "onError");
    private UserCenterStubServer server;

    @Before
    public void setUp() throws Exception {
        server = new UserCenterStubServer();
        UserModelService.serverUrl = server.url();
        UserAgreementService.isOpen = true;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void jsonBodyRequestPostsItsJsonBodyAndGetsWithNone() throws Exception {
        JsonBodyRequest request = new JsonBodyRequest();
        request.setRequestUrl(server.url() + "/user/agreement");
        request.setJsonData("{\"agreed_version\":\"2\"}");
        OkHttpClient client = new OkHttpClient();
        // The POST form carries the JSON body with version 2, so need_confirm is false. The GET
        // form sends no body, which the server answers with 400.
        assertTrue(client.newCall(request.getOKHttpRequest()).execute().body().string().contains("\"need_confirm\":false"));
        assertEquals(400, client.newCall(request.getOKHttpGetRequest()).execute().code());
    }

    @Test
    public void createOrderSucceedsForNewAndRepeatedOrdersAndRetriesOtherCodes() throws Exception {
        CreateOrderModel order = new CreateOrderModel();
        order.order_id = "game-order-1";
        // The same order_id twice: the server accepts it first with an empty error code, then
        // answers ORDER_REPEAT. Both are expected to count as success.
        for (String errorCode : new String[]{"", "ORDER_REPEAT"}) {
            CreateOrderAction action = new CreateOrderAction();
            assertEquals(List.of("onBegin", "onSuccess"), run(action, created -> created.submit(order)));
            assertEquals(errorCode, action.getOrderBean().getErrorCode());
        }
        // An order without order_id draws BAD_ORDER and is expected to end in an error.
        assertEquals(BEGIN_ERROR, run(new CreateOrderAction(), action -> action.submit(new CreateOrderModel())));
        // Five requests in all. The two successful orders take one each, so the failing order
        // accounts for the other three sends.
        assertEquals(5, server.requestCount());
    }

    @Test
    public void checkMarkRetriesUnpaidOrUnreadableSucceedsWhenPaidAndFailsAtOnceOnRepeat() throws Exception {
        // No mark model is set here, and the check is expected to end in an error.
        assertEquals(BEGIN_ERROR, run(new CheckMarkAction(), CheckMarkAction::checkMark));
        MarkModel mark = new MarkModel();
        mark.payplat_order_id = "payplat-1";
        CheckMarkAction action = new CheckMarkAction();
        action.setMarkModel(mark);
        // Not yet paid, so the server answers NOT_PAID to each send.
        assertEquals(BEGIN_ERROR, run(action, CheckMarkAction::checkMark));
        // Six sends for the two failing checks show that the retry logic resent them.
        assertEquals(6, server.requestCount());
        server.markPaid("payplat-1");
        // Once paid, the first check gets an empty error code and succeeds.
        assertEquals(List.of("onBegin", "onSuccess"), run(action, CheckMarkAction::checkMark));
        // The second check of the same order draws MARK_REPEAT. The count moving only from 6 to 8
        // shows each of these two checks was sent once, so the repeat fails without a resend.
        assertEquals(BEGIN_ERROR, run(action, CheckMarkAction::checkMark));
        assertEquals(8, server.requestCount());
    }

    @Test
    public void agreementReportsWhetherConfirmationIsNeeded() throws Exception {
        CheckUserAgreementAction action = new CheckUserAgreementAction();
        // Version 1 makes the server answer need_confirm true, which the action is expected to
        // report as success; version 2 gives need_confirm false and is expected to end in an
        // error.
        UserAgreementService.getInstance().setAgreedVersion("1");
        assertEquals(List.of("onBegin", "onSuccess"), run(action, CheckUserAgreementAction::check));
        UserAgreementService.getInstance().setAgreedVersion("2");
        assertEquals(BEGIN_ERROR, run(action, CheckUserAgreementAction::check));
        // With the check turned off an error is still expected, and the count of 2 shows only two
        // of these three runs reached the server.
        UserAgreementService.isOpen = false;
        assertEquals(BEGIN_ERROR, run(action, CheckUserAgreementAction::check));
        assertEquals(2, server.requestCount());
        assertTrue(action.hasAgreeAllAgreements());
    }

    @Test
    public void agreementWithoutServerFailsAndReleasedReportsNothing() throws Exception {
        // With the server stopped, each send fails to connect and reaches onFailure with an
        // IOException.
        server.stop();
        CheckUserAgreementAction action = new CheckUserAgreementAction();
        assertEquals(BEGIN_ERROR, run(action, CheckUserAgreementAction::check));
        assertFalse(action.hasAgreeAllAgreements());
        // Releasing right after check drops the listener and cancels the call, so only onBegin is
        // recorded. run then waits out its full 2 seconds, because no result ever arrives.
        assertEquals(List.of("onBegin"), run(action, released -> {
            released.check();
            released.onRelease();
        }));
    }
}
