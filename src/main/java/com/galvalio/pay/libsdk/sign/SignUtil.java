/*
 * Hashes a string for signing; any failure, including null content, gives an empty string.
 */
package com.galvalio.pay.libsdk.sign;

import java.security.MessageDigest;

/**
 * 签名：待签名串的MD5摘要，小写十六进制
 */
public class SignUtil {

	public static String sign(String content) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(content.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				// Masking gives an int from 0 to 255, and %02x pads it to two digits, e.g. 10
				// becomes 0a.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
