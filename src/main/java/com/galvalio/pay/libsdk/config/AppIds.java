/*
 * Holds minimum versions as two-element int arrays for two payment apps.
 */
package com.galvalio.pay.libsdk.config;

/**
 * 支付APP的最低版本要求
 */
public class AppIds {

	public static final int[] WALLET_MIN_VERSION = {1, 0};

	public static final int[] KUAIQIAN_MIN_VERSION = {1, 0};
}
