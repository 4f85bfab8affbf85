package com.mirero.ffeducation.testsupport;

import android.os.Looper;

import com.ff.framework.https.BaseApi;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import backend.State;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests' handle on the backend stand-in (stubs/backend): starts it once per JVM on a free loopback
 * port, points BaseApi at it, reseeds it, idles the main looper until an answer has arrived, and lets
 * a test (only a test) mark an order paid.
 */
public final class Backend {

    private static BackendServer server;

    private Backend() {
    }

    /** Starts the server if needed and points BaseApi at it. */
    public static synchronized BackendServer start() {
        try {
            if (server == null) server = new BackendServer(0, "stubs/backend");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BaseApi.API_BASE_PRD_URL = server.baseUrl();
        return server;
    }

    /** Seeds the state again from the data file (and starts the server if needed). */
    public static void reset() {
        try {
            start().reset();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What the server holds now: customers, codes, orders, favourites, coupon copies, reviews… */
    public static State state() {
        return start().state();
    }

    /** Idles the main looper until the condition holds; fails after about ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("no answer from the backend stand-in within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Test-only payment: marks an unpaid order paid, as the billing side would. */
    public static void markPaid(String orderNumber) {
        State s = state();
        synchronized (start()) {
            State.Order o = s.order(orderNumber);
            if (o == null || o.orderStatus != 0) throw new IllegalStateException("no unpaid order " + orderNumber);
            o.orderStatus = 5;
            o.payStatus = 1;
            o.payTime = System.currentTimeMillis();
            State.Customer c = s.customer(o.customerNumber);
            c.showUnpayReddot = "0";
            c.showDoneReddot = "1";
            c.showCommentReddot = "1";
        }
    }
}
