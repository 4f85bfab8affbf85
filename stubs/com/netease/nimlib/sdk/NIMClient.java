/* Stand-in for the NetEase IM SDK (com.netease.nimlib), which no registry serves: in memory, no IM server. */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the session in memory: a login with an account and a token is accepted (the app's backend
 * issued them), one without is refused with code 302. No IM server can be reached, so no message
 * ever arrives; the unread count is what is held, and none is held after logout.
 */
public class NIMClient {

    private static final int CODE_BAD_CREDENTIALS = 302;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static String account;
    private static final List<IMMessage> unread = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();

    private static final AuthService AUTH = new AuthService() {
        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            final Future<LoginInfo> future = new Future<>();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                        future.finish(CODE_BAD_CREDENTIALS, null);
                    } else {
                        account = info.getAccount();
                        future.finish(200, info);
                    }
                }
            });
            return future;
        }

        @Override
        public void logout() {
            account = null;
            unread.clear();
        }
    };

    private static final MsgService MSG = new MsgService() {
        @Override
        public int getTotalUnreadCount() {
            return account == null ? 0 : unread.size();
        }
    };

    private static final MsgServiceObserve MSG_OBSERVE = new MsgServiceObserve() {
        @Override
        public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
            receiveObservers.remove(observer);
            if (register) {
                receiveObservers.add(observer);
            }
        }
    };

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH;
        }
        if (clazz == MsgService.class) {
            return (T) MSG;
        }
        if (clazz == MsgServiceObserve.class) {
            return (T) MSG_OBSERVE;
        }
        throw new IllegalArgumentException("no such service: " + clazz);
    }

    /** No notification bar here: nothing arrives to show. */
    public static void toggleNotification(boolean on) {
    }

    /** The answer of a request, handed to its callback once both are there. */
    private static class Future<T> implements AbortableFuture<T> {
        private RequestCallback<T> callback;
        private boolean done;
        private int code;
        private T result;

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            deliver();
        }

        void finish(int code, T result) {
            this.code = code;
            this.result = result;
            done = true;
            deliver();
        }

        private void deliver() {
            if (!done || callback == null) {
                return;
            }
            RequestCallback<T> c = callback;
            callback = null;
            if (code == 200) {
                c.onSuccess(result);
            } else {
                c.onFailed(code);
            }
        }
    }
}
