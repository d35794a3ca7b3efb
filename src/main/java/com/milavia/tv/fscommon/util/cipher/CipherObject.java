package com.milavia.tv.fscommon.util.cipher;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A symmetric cipher with its key, made by CipherFactory. Each call runs a whole message through
 * a fresh javax.crypto Cipher, so one object may be used from several threads.
 */
public class CipherObject {

	private final String transformation;
	private final Key key;

	CipherObject(String algorithm, String transformation, byte[] key) {
		this.transformation = transformation;
		this.key = new SecretKeySpec(key, algorithm);
	}

	public byte[] encrypting(byte[] data) throws Exception {
		return run(Cipher.ENCRYPT_MODE, data);
	}

	/**
	 * Throws when the data is not ciphertext of this key (bad length or padding).
	 */
	public byte[] decrypting(byte[] data) throws Exception {
		return run(Cipher.DECRYPT_MODE, data);
	}

	private byte[] run(int mode, byte[] data) throws Exception {
		Cipher cipher = Cipher.getInstance(transformation);
		cipher.init(mode, key);
		return cipher.doFinal(data);
	}
}
