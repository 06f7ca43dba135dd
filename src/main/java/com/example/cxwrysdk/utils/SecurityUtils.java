/*
 * Hashes a string to lowercase MD5 hex.
 */
package com.example.cxwrysdk.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityUtils {
	/** 小写十六进制的 MD5（UTF-8）。 */
	public static String getMD5Str(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
			// BigInteger drops leading zeros, so %032x pads them back: a digest starting with byte
			// 0x0a would otherwise give 31 characters. Sign 1 keeps the number positive.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
