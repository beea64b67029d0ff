/*
 * Checks signing and AES encryption between HttpManager and the pay gateway replacement by sending
 * the same account query under four key setups. Each setup changes one static key in LnConstant.
 * The originals are kept in fields and put back between steps and after the test, so no other test
 * sees a changed key.
 */
package com.wz.ln.http;

import static org.junit.Assert.assertEquals;

import com.wz.ln.Await;
import com.wz.ln.config.LnConstant;
import com.wz.ln.http.entity.RequestParam;
import com.wz.ln.http.enums.EncrptType;
import com.wz.ln.http.security.Base64;
import com.wz.ln.module.account.data.request.QueryAccountInfoResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import com.wz.stub.lngateway.LnPayGateway;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * Read when JUnit creates the test instance, before any key is changed, so restoreKeys can put
     * the originals back.
     */
    private final String privateKey = LnConstant.privateKeyBase64;
    private final String serverKey = LnConstant.serverPublicKeyBase64;
    private final String aesKey = LnConstant.aesKeyBase64;

    @After
    public void restoreKeys() {
        LnConstant.privateKeyBase64 = privateKey;
        LnConstant.serverPublicKeyBase64 = serverKey;
        LnConstant.aesKeyBase64 = aesKey;
    }

    /** Sends one signed, AES-encrypted account query; returns the result or "error kind:code". */
    private String queryAccount() throws Exception {
        LnPayGateway.start();
        // A one-element array lets the anonymous callback hand its outcome back; it stays null
        // until a callback runs, which the wait below polls for.
        final String[] outcome = new String[1];
        new HttpManager.Builder().setEncrptType(EncrptType.AES).build().request(
                new RequestParam("api.account.query.info", "{\"userId\":\"80003\"}"),
                new RequestCallBack<QueryAccountInfoResponse>() {
                    @Override
                    public void onSuccess(QueryAccountInfoResponse result) {
                        outcome[0] = result.getLnCardCode();
                    }

                    @Override
                    public void onError(ErrorEnum error, String code, String msg) {
                        outcome[0] = error + ":" + code;
                    }
                });
        // The callback arrives on the main looper, so Await.until keeps running it until an
        // outcome is set and fails after 10 seconds.
        Await.until(() -> outcome[0] != null);
        return outcome[0];
    }

    private static KeyPair otherKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        // A fresh 1024-bit RSA pair has no relation to the configured keys, so any key taken from
        // it cannot match them.
        generator.initialize(1024);
        return generator.generateKeyPair();
    }

    @Test
    public void gatewayAcceptsOnlySignedEncryptedRequestsAndClientOnlySignedReplies() throws Exception {
        assertEquals("LN80003", queryAccount());

        // With the request signed by a foreign private key, the gateway refuses it and answers
        // code 40002.
        LnConstant.privateKeyBase64 = Base64.encode(otherKeys().getPrivate().getEncoded());
        assertEquals("SERVER:40002", queryAccount());
        restoreKeys();

        // The replacement is exactly 16 bytes, a valid AES-128 key, so the client still encrypts
        // and only the gateway's decryption can object, with 40003.
        LnConstant.aesKeyBase64 = Base64.encode("another 16B key!".getBytes("UTF-8"));
        assertEquals("SERVER:40003", queryAccount());
        restoreKeys();

        // The request itself is valid, but the client checks the reply against a foreign public
        // key and reports a SIGN error with no code; the @After method restores this key.
        LnConstant.serverPublicKeyBase64 = Base64.encode(otherKeys().getPublic().getEncoded());
        assertEquals("SIGN:null", queryAccount());
    }
}
