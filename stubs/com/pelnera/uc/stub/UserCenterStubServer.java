package com.pelnera.uc.stub;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the user-center server (a game's billing server, which cannot be had here):
 * an HTTP server on 127.0.0.1 that answers the three paths from what it is sent.
 */
public class UserCenterStubServer {
    private final HttpServer mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    private final AtomicInteger mRequestCount = new AtomicInteger();
    private final Set<String> mOrders = ConcurrentHashMap.newKeySet();
    private final Set<String> mPaid = ConcurrentHashMap.newKeySet();
    private final Set<String> mChecked = ConcurrentHashMap.newKeySet();

    public UserCenterStubServer() throws IOException {
        mServer.createContext("/", exchange -> {
            mRequestCount.incrementAndGet();
            JsonElement request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), UTF_8));
            //a body that is no JSON object is a bad request
            byte[] answer = request.isJsonObject() ? answer(exchange.getRequestURI().getPath(),
                    request.getAsJsonObject()).toString().getBytes(UTF_8) : new byte[0];
            exchange.sendResponseHeaders(answer.length > 0 ? 200 : 400, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        mServer.start();
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public int requestCount() {
        return mRequestCount.get();
    }

    /** Billing: marks the order paid. Only a test's own call does this. */
    public void markPaid(String payplatOrderId) {
        mPaid.add(payplatOrderId);
    }

    public void stop() {
        mServer.stop(0);
    }

    private JsonObject answer(String path, JsonObject request) {
        JsonObject result = new JsonObject();
        String orderId = text(request, "order_id");
        String payplatOrderId = text(request, "payplat_order_id");
        String errorCode = "";
        if (path.equals("/charge/create_order")) {
            errorCode = orderId.isEmpty() ? "BAD_ORDER" : mOrders.add(orderId) ? "" : "ORDER_REPEAT";
            if (errorCode.isEmpty()) {
                result.addProperty("payplat_order_id", UUID.randomUUID().toString());
            }
        } else if (path.equals("/charge/check_mark")) {
            //a paid order passes its first check only
            errorCode = !mPaid.contains(payplatOrderId) ? "NOT_PAID" : mChecked.add(payplatOrderId) ? "" : "MARK_REPEAT";
        } else {
            //the agreement path: the current agreement version is 2
            result.addProperty("need_confirm", !"2".equals(text(request, "agreed_version")));
        }
        result.addProperty("error_code", errorCode);
        return result;
    }

    private static String text(JsonObject request, String name) {
        return request.has(name) ? request.get(name).getAsString() : "";
    }
}
