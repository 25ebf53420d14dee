/*
 * Downloads the user's settings from UserApi and copies them into RuntimeDataProvider: phone
 * verification, account settings, orderings and the pension offer flag. The request runs on the IO
 * scheduler and has no observeOn, so completion arrives on the thread that finished the work. A
 * NoContentException counts as success with nothing stored.
 */
package app.user.interactor

import app.repository.UserApi
import app.runtime.RuntimeDataProvider
import com.google.gson.Gson
import ge.lb.mobilebank.data.models.business.OrderingModel
import ge.lb.mobilebank.data.models.business.PhoneVerificationModel
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel
import ge.lb.mobilebank.data.models.network.user.UserSettingsResponse
import ge.lb.mobilebank.presentation.helper.NoContentException
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DownloadUserSettingsInteractor(private val manageUserRepository: UserApi, private val runtimeDataProvider: RuntimeDataProvider) {

    fun downloadUserSettings(): Completable {
        // The store step runs only after getUserSetting emits. A Gson parse failure inside
        // fromAction becomes an error of the returned Completable. Only NoContentException is
        // swallowed; every other error still reaches the subscriber.
        return manageUserRepository.getUserSetting()
            .flatMapCompletable { userSettings -> buildSettingsCompletable(this, userSettings) }
            // A NoContentException ends the download without an error
            .onErrorComplete { error -> isNoContentError(error) }
            .subscribeOn(Schedulers.io())
    }
    private fun buildSettingsCompletable(interactor: DownloadUserSettingsInteractor, userSettings: UserSettingsResponse) =
        Completable.fromAction { applyUserSettings(userSettings, interactor) }

    private fun applyUserSettings(
        userSettings: UserSettingsResponse,
        interactor: DownloadUserSettingsInteractor
    ) {
        // Default used when accountSettings is null: the first two arguments are false and the
        // push ads flag is passed as received.
        var userSettingsBodyModel =
            UserSettingBodyModel(false, false, userSettings.wasPushAddsIntroduced)

        userSettings.phoneVerification?.let { verification ->
            // Square brackets are turned into braces so the value parses as a JSON object
            val json = verification.replace('[', '{').replace(']', '}')
            val phoneVerificationModel =
                Gson().fromJson(json, PhoneVerificationModel::class.java)
            interactor.runtimeDataProvider.savePhoneVerification(phoneVerificationModel)
        }

        // When accountSettings is present, its JSON replaces the default. The push ads flag from
        // the response is then copied over the parsed value, with null becoming false.
        userSettings.accountSettings?.let { settings ->
            userSettingsBodyModel = Gson().fromJson(settings, UserSettingBodyModel::class.java)
            userSettingsBodyModel.wasPushAddsIntroduced =
                userSettings.wasPushAddsIntroduced ?: false
        }

        // Saved whether the settings were parsed or the default was kept.
        interactor.runtimeDataProvider.saveUserSettings(userSettingsBodyModel)

        userSettings.orderings?.let { orderings ->
            val orderingModel = Gson().fromJson(orderings, OrderingModel::class.java)
            interactor.runtimeDataProvider.saveOrdering(orderingModel)
        }

        // Together with the next block, a null flag stores false and a non-null flag stores its
        // own value, so setPensionOfferIntroduced runs exactly once.
        if (userSettings.wasPensionOfferIntroduced == null) {
            interactor.runtimeDataProvider.setPensionOfferIntroduced(false)
        }

        userSettings.wasPensionOfferIntroduced?.let { introduced ->
            interactor.runtimeDataProvider.setPensionOfferIntroduced(introduced)
        }
    }

    private fun isNoContentError(error: Throwable): Boolean {
        return error is NoContentException
    }
}
