/*
 * Parses a JSON string resource into a JMAP after passing it through decodeStored, unscramble and
 * toPlainText in that order, then exposes each field through a getter that runs the same
 * three-step chain on that field's own value. The outer JSON and each field are therefore decoded
 * separately. Getters store nothing and repeat the field decoding on every call. The
 * encodedCredentials property decodes two fields, joins them with a colon and Base64-encodes the
 * result without line breaks.
 */
package app.res

import android.content.Context
import android.util.Base64
import com.zalrador.evacustomer.common.data.dto.JMAP
import com.google.gson.Gson
import app.analytics.util.decodeStored
import app.analytics.util.unscramble
import app.analytics.util.toPlainText

class EncryptedConfig(private var context: Context) {

    /**
     * Parsing happens once, in the constructor, so a resource that fails to decode or parse makes
     * construction fail rather than a later getter.
     */
    private var config: JMAP = Gson().fromJson(
            context.getString(R.string.encrypted_config).decodeStored().unscramble().toPlainText(),
            JMAP::class.java)

    /**
     * Every getter follows this pattern. Callers that need a value often should keep the result,
     * since each call decodes again.
     */
    fun getReco(): String = config.reco.decodeStored().unscramble().toPlainText()

    fun getRsaEncryptionKeyPod(): String = config.rsaEncryptionKeyPod.decodeStored().unscramble().toPlainText()

    fun getVouch(): String = config.vouch.decodeStored().unscramble().toPlainText()

    fun getWalletKey(): String = config.walletKey.decodeStored().unscramble().toPlainText()

    fun getWishkey(): String = config.wishkey.decodeStored().unscramble().toPlainText()

    fun getYellowBotId(): String = config.yellowBotId.decodeStored().unscramble().toPlainText()

    fun getYtub(): String = config.ytub.decodeStored().unscramble().toPlainText()

    fun getAddress(): String = config.address.decodeStored().unscramble().toPlainText()

    fun getAmiReturnKey(): String = config.amiReturnKey.decodeStored().unscramble().toPlainText()

    fun getAmplitudeKey(): String = config.amplitudeKey.decodeStored().unscramble().toPlainText()

    fun getMcClientId(): String = config.mcClientId.decodeStored().unscramble().toPlainText()

    fun getCdaSpace(): String = config.cdaSpace.decodeStored().unscramble().toPlainText()

    fun getCdaTok(): String = config.cdaTok.decodeStored().unscramble().toPlainText()

    fun getCart(): String = config.cart.decodeStored().unscramble().toPlainText()

    fun getIdentClient(): String = config.identClient.decodeStored().unscramble().toPlainText()

    fun getMcClientSec(): String = config.mcClientSec.decodeStored().unscramble().toPlainText()

    fun getComm(): String = config.comm.decodeStored().unscramble().toPlainText()

    fun getConsentMgmt(): String = config.consentMgmt.decodeStored().unscramble().toPlainText()

    fun getWeldeVex(): String = config.weldeVex.decodeStored().unscramble().toPlainText()

    fun getEmpDiscountKey(): String = config.empDiscountKey.decodeStored().unscramble().toPlainText()

    fun getFulfiller(): String = config.fulfiller.decodeStored().unscramble().toPlainText()

    fun getGraviteePortalToken(): String = config.graviteePortalToken.decodeStored().unscramble().toPlainText()

    fun getGraviteePortalKey(): String = config.graviteePortalKey.decodeStored().unscramble().toPlainText()

    fun getInvockey(): String = config.invockey.decodeStored().unscramble().toPlainText()

    fun getIdent(): String = config.ident.decodeStored().unscramble().toPlainText()

    fun getMystore(): String = config.mystore.decodeStored().unscramble().toPlainText()

    fun getNebula(): String = config.nebula.decodeStored().unscramble().toPlainText()

    fun getNotify(): String = config.notify.decodeStored().unscramble().toPlainText()

    fun getOms(): String = config.oms.decodeStored().unscramble().toPlainText()

    fun getPim(): String = config.pim.decodeStored().unscramble().toPlainText()

    fun getPymt(): String = config.pymt.decodeStored().unscramble().toPlainText()

    fun getPromiseMapper(): String = config.promiseMapper.decodeStored().unscramble().toPlainText()

    fun getPurch(): String = config.purch.decodeStored().unscramble().toPlainText()

    /**
     * The review service's user name and password as an HTTP Basic credential: Base64 of
     * "user:password".
     */
    val encodedCredentials: String
        get() = Base64.encodeToString(
                ("${config.revUn.decodeStored().unscramble().toPlainText()}:" +
                        config.revPd.decodeStored().unscramble().toPlainText()).toByteArray(Charsets.UTF_8),
                Base64.NO_WRAP)
}
