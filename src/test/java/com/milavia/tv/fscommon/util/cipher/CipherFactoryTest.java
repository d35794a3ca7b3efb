package com.milavia.tv.fscommon.util.cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** The ad protocol's DES-EDE3 cipher, as ADUtils (request) and ADRetrofit (response) use it. */
public class CipherFactoryTest {

    @Test
    public void desEde3RoundTripAndRejectsForeignData() throws Exception {
        byte[] json = "{\"imei\":\"-\",\"aid\":\"9774d56d682e549c\",\"screen\":\"1080*1920\"}"
                .getBytes(StandardCharsets.UTF_8);
        CipherObject encoder = CipherFactory.getChiperObjet(CipherFactory.CipherType.DES_EDE3);
        byte[] sealed = encoder.encrypting(json);
        assertEquals(0, sealed.length % 8);
        assertFalse(Arrays.equals(json, Arrays.copyOf(sealed, json.length)));

        // The other side (the ad server's answer in ADRetrofit) opens it with a separate object.
        CipherObject decoder = CipherFactory.getChiperObjet(CipherFactory.CipherType.DES_EDE3);
        assertArrayEquals(json, decoder.decrypting(sealed));

        // Plain text is no ciphertext: decrypting fails, so ADUtils.decode falls back to its input.
        try {
            decoder.decrypting(json);
            fail("plain text decrypted");
        } catch (Exception expected) {
        }
    }
}
