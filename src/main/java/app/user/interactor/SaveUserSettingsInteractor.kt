/*
 * Writes the full UserSettingBodyModel to UserApi, or changes a single boolean through
 * setPushEnabled. Both Completables run on the IO scheduler and report on the main thread.
 */
package app.user.interactor

import app.repository.UserApi
import ge.lb.mobilebank.data.models.business.identity.UserSettingBodyModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SaveUserSettingsInteractor(private val manageUserRepository: UserApi) {

    fun saveUserSettings(userSettings: UserSettingBodyModel): Completable {
        return manageUserRepository.updateUserSettings(userSettings)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Despite the general name, the value is sent only to setPushEnabled, so it controls the push
     * flag and no other setting.
     */
    fun changeBooleanSetting(value: Boolean): Completable {
        return manageUserRepository.setPushEnabled(value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
