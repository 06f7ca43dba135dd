/*
 * Checks a Base64 SHA256WithRSA signature over the UTF-8 bytes of content against a Base64-encoded
 * X.509 RSA public key.
 */
package com.example.fusionsdk.utils;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/** IAP 购买数据的 RSA 验签。 */
public class CipherUtil {
    /** content 的 SHA256WithRSA 签名 sign（Base64）能否用 publicKey（Base64 的 X.509）验过；出错为 false。 */
    public static boolean doCheck(String content, String sign, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initVerify(key);
            // The signer must have used the same UTF-8 bytes, or non-ASCII content will fail to
            // verify.
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            // Bad Base64, a malformed key and a wrong signature all end here, so callers can't
            // tell them apart.
            return false;
        }
    }
}
