/*
 * Holds the current NIM account in a static field for the whole process. It is null until
 * setAccount is called.
 */
package com.mirero.ffeducation.module.message.view;

/**
 * 云信当前登录账号
 */
public class NimCache {
    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        NimCache.account = account;
    }
}
