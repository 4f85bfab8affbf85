/*
 * Keeps login state in FSharedPreference and gates actions behind login. run either executes an
 * FFLoginAgent at once, or parks it in a static field and opens FFLoginActivity. The inner
 * LoginCallBack later completes, fails or cancels that parked agent on the main thread and clears
 * it, so a parked agent is resolved at most once. The static field is the only link between run
 * and the callbacks, so a second run while login is pending replaces the first agent.
 */
package com.mirero.ffeducation.module.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ff.framework.helper.FLog;
import com.ff.framework.tools.FSharedPreference;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;
import com.mirero.ffeducation.MyApp;

public class FFLoginManager {
    /**
     * Created lazily on the first instance() call, without locking. Every other member is static;
     * only the non-static LoginCallBack needs an outer object such as this one.
     */
    private static FFLoginManager mInstance;

    private FFLoginManager() {
    }

    public static FFLoginManager instance() {
        if (mInstance == null) {
            mInstance = new FFLoginManager();
        }
        return mInstance;
    }

    /**
     * Agent waiting for the login flow to finish, or null when nothing is pending. It is
     * package-private, so classes in this package can read or set it.
     */
    static FFLoginAgent    mLoginAgent;
    /**
     * Holds the last value read by getAccessToken, which refreshes it from preferences on every
     * call; nothing else in this class reads it.
     */
    private static String mAccessToken = null;

    /**
     * Synchronized on the class, so concurrent calls cannot interleave the login check with
     * storing the agent. The context must be able to start an activity.
     */
    public static synchronized void run(Context context, FFLoginAgent loginAgent) {
        if (needLogin()) {
            // Stored before the activity starts so the callbacks can find it. Any agent already
            // pending is dropped without any of its hooks being called.
            mLoginAgent = loginAgent;
            context.startActivity(new Intent(context, FFLoginActivity.class));
        } else {
            loginAgent.execute();
        }
    }

    /**
     * True only when both the customer id and the token are empty. With id "42" and no token it
     * returns false, so either value on its own counts as logged in.
     */
    public static boolean needLogin() {
        return TextUtils.isEmpty(getCustomerID()) && TextUtils.isEmpty(getAccessToken());
    }

    public static String getCustomerID() {
        String id = FSharedPreference.getInstance().getString("customerid", "");
        return id;
    }

    public static void saveCustomerID(String id) {
        FSharedPreference.getInstance().putString("customerid", id);
    }

    public static void clearCustomerID() {
        FSharedPreference.getInstance().putString("customerid", "");
    }

    public static String getAccessToken() {
        mAccessToken = FSharedPreference.getInstance().getString("accessToken", "");
        return mAccessToken;
    }

    /**
     * Stored under the key "accout"; getAccout reads the same spelling, and any other reader must
     * use it too.
     */
    public static void saveAccout(String account) {
        FSharedPreference.getInstance().putString("accout", account);
    }

    public static String getAccout() {
        String accout = FSharedPreference.getInstance().getString("accout", "");
        FLog.i("accout = " + accout);
        return accout;
    }

    /**
     * Writes an empty string instead of removing the key; needLogin treats this as absent because
     * of TextUtils.isEmpty.
     */
    public static void cleanAccessToken() {
        FSharedPreference.getInstance().putString("accessToken", "");
    }

    /**
     * Stops push first, then blanks the token, customer id and NIM credentials, logs out of NIM
     * and signs off the analytics profile. The saved account name and register_status are left in
     * place.
     */
    public static void loginout() {
        MyApp.getAppContext().ffjPushControl.stopJPush();
        cleanAccessToken();
        clearCustomerID();
        FSharedPreference.getInstance().putString("nimAccid", "");
        FSharedPreference.getInstance().putString("nimToken", "");
        NIMClient.getService(AuthService.class).logout();
        MobclickAgent.onProfileSignOff();
    }

    public static String getNimAccid() {
        String nim_account = FSharedPreference.getInstance().getString("nimAccid", "");
        return nim_account;
    }

    public static void setNimAccid(String id) {
        FSharedPreference.getInstance().putString("nimAccid", id);
    }

  public static String getNimToken() {
        String nim_token = FSharedPreference.getInstance().getString("nimToken", "");
        return nim_token;
    }


    public static void setNimToken(String id) {
        FSharedPreference.getInstance().putString("nimToken", id);
    }

    /**
     * Non-static inner class, so it is created from an FFLoginManager instance, for example
     * FFLoginManager.instance().new LoginCallBack(). Each method goes through an instrumented
     * AsyncTask, so agent hooks run in onPostExecute on the main thread.
     */
    @NBSInstrumented
    public class LoginCallBack {
        public void onLoginSuccess(String token) {

            // The token is written on a background thread, and the agent runs only after that
            // write, so execute already sees the new token through getAccessToken.
            NBSAsyncTaskInstrumentation.execute(new AsyncTask<String, Void, Void>() {

                @Override
                protected Void doInBackground(String... params) {
                    saveAccessToken(params[0]);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    // execute runs before onLoginSuccess. The field is nulled afterwards, so a
                    // repeated callback does nothing.
                    if (mLoginAgent != null) {
                        mLoginAgent.execute();
                        mLoginAgent.onLoginSuccess();
                        mLoginAgent = null;
                    }
                }

            }, token);
        }

        public void onLoginCanceled() {
            // The background step is empty; the task only moves the cancel hook onto the main
            // thread after the current call returns.
            NBSAsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if (mLoginAgent != null) {
                        mLoginAgent.onLoginCancel();
                        mLoginAgent = null;
                    }
                }

            });
        }

        public void onLoginFailed() {
            // As with cancel, the empty background step only defers the failure hook to
            // onPostExecute.
            NBSAsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if (mLoginAgent != null) {
                        mLoginAgent.onLoginFailed();
                        mLoginAgent = null;
                    }
                }

            });
        }


        /**
         * Saves the token and sets register_status to "yes" but leaves the pending agent
         * untouched; onRegisterFinished runs it.
         */
        public void onRegisterSuccess(String token) {
            NBSAsyncTaskInstrumentation.execute(new AsyncTask<String, Void, Void>() {
                @Override
                protected Void doInBackground(String... params) {
                    saveAccessToken(params[0]);
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    FSharedPreference.getInstance().putString("register_status", "yes");
                }
            }, token);

        }

        /**
         * Runs the pending agent exactly as a successful login does, but writes no token, so any
         * token must already be saved, for example by onRegisterSuccess.
         */
        public void onRegisterFinished() {
            NBSAsyncTaskInstrumentation.execute(new AsyncTask<Void, Void, Void>() {

                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {

                    if (mLoginAgent != null) {
                        mLoginAgent.execute();
                        mLoginAgent.onLoginSuccess();
                        mLoginAgent = null;
                    }
                }

            });

        }


        /**
         * Package-private and final; both the login and register paths call it from
         * doInBackground, off the main thread.
         */
        final void saveAccessToken(String token) {
            FSharedPreference.getInstance().putString("accessToken", token);

        }
    }
}
