/*
 * Builds an app signature key of the form "fingerprint;packageName". getAppSignatureKey passes its
 * package name to getSignatureFingerprint. That method reads the first signing certificate and
 * hashes it with getCertificateSha1, which hex-encodes the digest through bytesToHex, then puts a
 * colon between each byte pair. Failures at each level fall back to an empty string, leaving
 * ";packageName".
 */
package com.baidu.im.frame.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureUtil {
	static String getCertificateSha1(X509Certificate cert) {
		MessageDigest sha1 = null;
		byte[] publicKey = null;

		// The SHA1 covers the whole encoded certificate from getEncoded(); a null cert or a failed
		// digest yields "".
		if (cert != null) {
			try {
				sha1 = MessageDigest.getInstance("SHA1");
				publicKey = sha1.digest(cert.getEncoded());
			} catch (NoSuchAlgorithmException e) {
				Logger.error("SignatureUtil", e);
			} catch (CertificateEncodingException e) {
				Logger.error("SignatureUtil", e);
			}

			if (publicKey != null) {
				return bytesToHex(publicKey);
			}
		}
		return "";
	}

	/**
	 * Writes the high nibble then the low nibble as uppercase hex, two characters per byte;
	 * masking with 0xf0 first keeps sign extension out, so byte -1 gives 0xF0 >> 4 = 15, then 15,
	 * i.e. "FF".
	 */
	static String bytesToHex(byte[] bytes) {
		if (bytes != null) {
			char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
					'9', 'A', 'B', 'C', 'D', 'E', 'F' };
			StringBuilder buf = new StringBuilder(bytes.length * 2);
			for (int i = 0; i < bytes.length; ++i) {
				buf.append(hexDigits[(bytes[i] & 0xf0) >> 4]);
				buf.append(hexDigits[bytes[i] & 0x0f]);
			}
			return buf.toString();
		}
		return "";
	}

	/**
	 * Filled on the first successful lookup and reused for every later call, whatever pkgName is
	 * passed then.
	 */
	private static PackageInfo cachedPackageInfo = null;

	/**
	 * 获取应用签名证书的SHA1指纹，以冒号分隔
	 * 
	 * @param pkgName
	 * @return 参数为空返回null，失败返回空字符串
	 */

	static String getSignatureFingerprint(Context context, String pkgName) {
		if (context == null || pkgName == null)
			return null;

		try {
			String hash = "";
			if (cachedPackageInfo == null)
				cachedPackageInfo = context.getPackageManager()
						.getPackageInfo(pkgName,
								PackageManager.GET_SIGNATURES);
			Signature[] sigs = cachedPackageInfo.signatures;

			// Lookup Cert
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			// An empty signatures array throws ArrayIndexOutOfBoundsException here; it is not
			// caught in this method but by the RuntimeException handler in getAppSignatureKey.
			X509Certificate cert = (X509Certificate) cf
					.generateCertificate(new ByteArrayInputStream(sigs[0]
							.toByteArray()));
			hash = getCertificateSha1(cert);
			StringBuffer sha1 = new StringBuffer();
			for (int i = 0; i < hash.length(); ++i) {
				sha1.append(hash.charAt(i));
				// A colon follows each odd index except the last, so "ABCD" becomes "AB:CD" and an
				// empty hash stays "".
				if (i > 0 && (i % 2) == 1 && i < hash.length() - 1)
					sha1.append(":");
			}
			return sha1.toString();
		} catch (PackageManager.NameNotFoundException nnfe) {
			Logger.error("SignatureUtil", nnfe);
		} catch (CertificateException ce) {
			Logger.error("SignatureUtil", ce);
		}
		return "";
	}
	
	/**
	 * 返回"签名指纹;包名"
	 * 
	 * @param ctx
	 * @return ctx为空返回null
	 */

	public static String getAppSignatureKey(Context ctx) {
		if (ctx == null)
			return null;
		String packagename = ctx.getPackageName();
		try {
			// Both a failed lookup, which returns "", and a caught RuntimeException end up as ";"
			// plus the package name.
			String signatuerKey = getSignatureFingerprint(ctx, packagename) + ";" + packagename;
			return signatuerKey;
		} catch (RuntimeException exp) {
			Logger.error("SignatureUtil", exp);
		}
		return ";" + packagename;
	}
}
