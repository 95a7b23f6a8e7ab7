/*
 * Turns a Base64 X.509 public key string into an RSA PublicKey and encrypts strings with it,
 * returning Base64 ciphertext.
 */
package app.res

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

abstract class RsaUtil {

    companion object {

        fun encrypt(data: String, publicKey: PublicKey): String {
            // PKCS#1 padding limits input to the key length minus 11 bytes. For example, a
            // 2048-bit key accepts at most 245 bytes, and larger input makes doFinal throw.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val cipherText: ByteArray = cipher.doFinal(data.toByteArray())

            return Base64.encodeToString(cipherText, Base64.NO_WRAP)
        }

        fun parsePublicKey(publicKeyStr: String): PublicKey =
            X509EncodedKeySpec(Base64.decode(publicKeyStr, 0))
                .let {
                    KeyFactory.getInstance("RSA")
                        .generatePublic(it)
                }
    }
}
