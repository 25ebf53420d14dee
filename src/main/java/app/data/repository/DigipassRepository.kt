/*
 * Backs the digital pass feature by forwarding almost every call to LocalDataProvider, with two
 * exceptions: the confirmation request goes to RemoteDataProvider, and getPassId combines stored
 * data with a key from PinKeyStore. The stored encrypted pass id feeds two methods. getPassStatus
 * returns it exactly as stored, while getPassId decrypts it. isPassEnabled depends on a timestamp
 * that the local store keeps.
 */
package app.data.repository

import io.reactivex.Flowable
import io.reactivex.Single

import app.data.local.LocalDataProvider
import app.repository.RalriVelService

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.data.models.business.digital_pass.ConfirmationNumberModel
import ge.lb.mobilebank.data.models.business.faq.FAQContentModel
import ge.lb.mobilebank.data.models.network.digital_pass.ConfirmationResponse
import ge.lb.mobilebank.presentation.digipass.crypto.RsaDecryptor
import ge.lb.mobilebank.presentation.helper.PinKeyStore

import java.security.KeyPair

class DigipassRepository(
    private val remoteDataProvider: RemoteDataProvider,
    private val localDataProvider: LocalDataProvider
) : RalriVelService {

    override fun getPassStatus(): String {
        return localDataProvider.getEncryptedPassId()
    }

    override fun getPassNumber(): String {
        return localDataProvider.getPassNumber()
    }

    // True within 30 seconds of the stored timestamp
    override fun isPassEnabled(): Boolean {
        // The comparison is strict and in milliseconds. A timestamp 10,000 ms old gives 10000 <
        // 30000 and so true, while one exactly 30,000 ms old gives false. A timestamp later than
        // the current clock gives a negative difference, which also yields true.
        return (System.currentTimeMillis() - localDataProvider.getPassTimestamp()) < (30 * 1000)
    }

    override fun clearPassSession() {
        localDataProvider.clearPassSession()
    }

    override fun ralriVelConfirmRequest(
        confirmationNumberModel: ConfirmationNumberModel
    ): Single<ConfirmationResponse> {
        return remoteDataProvider.ralriVelConfirmRequest(confirmationNumberModel)
    }

    override fun lockPass() {
        localDataProvider.setPhoneNumber("")
    }

    override fun confirmPassCode(pin: String?) {
        localDataProvider.setPin(pin)
    }

    override fun unlockPass() {
        localDataProvider.setPin("")
    }

    override fun refreshPassState() {
        localDataProvider.refreshPassState()
    }

    override fun savePhoneNumber(phoneNumber: String?) {
        localDataProvider.setPhoneNumber(phoneNumber)
    }

    override fun setPassId(salt: String?) {
        localDataProvider.setSalt(salt)
    }

    override fun getRalriVelFaq(): Flowable<List<FAQContentModel>> {
        return localDataProvider.getFaqContents()
    }

    override fun setFaqContents(questions: List<FAQContentModel>) {
        localDataProvider.setFaqContents(questions)
    }

    override fun getPassPhone(): String {
        return localDataProvider.getPassPhone()
    }

    override fun getPassId(): String {
        // The stored ciphertext is decrypted with the private half of this key pair. A new
        // RsaDecryptor is built on each call, so no decryptor state carries over between calls.
        val keyPair: KeyPair = PinKeyStore.getPinKeyPair("digipass", false, false)
        val encryptedData: String = localDataProvider.getEncryptedPassId()
        val decryptor: RsaDecryptor = RsaDecryptor()
        return decryptor.decrypt(encryptedData, keyPair.getPrivate())
    }
}
