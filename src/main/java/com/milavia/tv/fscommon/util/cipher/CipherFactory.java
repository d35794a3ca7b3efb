package com.milavia.tv.fscommon.util.cipher;

/**
 * Hands out the ciphers that the app's protocols use. The ad protocol (ADRetrofit, ADUtils) sends
 * and receives DES-EDE3 ciphertext made with the key shared with the ad server.
 */
public class CipherFactory {

	public enum CipherType {
		DES_EDE3
	}

	/**
	 * The 24-byte DES-EDE3 key shared with the ad server. Like the other partner keys of the app
	 * it is a placeholder: the real value comes with the ad account.
	 */
	private static final byte[] AD_KEY = "YOUR_AD_DES_EDE3_KEY_24B".getBytes();

	public static CipherObject getChiperObjet(CipherType type) {
		switch (type) {
		case DES_EDE3:
		default:
			return new CipherObject("DESede", "DESede/ECB/PKCS5Padding", AD_KEY);
		}
	}
}
