package app.user.interactor

import app.repository.UserApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/**
 * Marks the push ads offer as introduced in the user settings, then refreshes the local copy
 * through DownloadUserSettingsInteractor.
 */
class UpdateUserSettingsInteractor(private val manageUserRepository: UserApi, private val downloadUserSettingsInteractor: DownloadUserSettingsInteractor) {

    fun updateUserSettings(): Completable {
        // No observeOn here, so completion is delivered on the IO thread, not the main thread.
        return manageUserRepository.markPushAddsIntroduced()
            .doOnComplete { refreshUserSettings(this) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The refresh is fire-and-forget: its errors have no handler and it is not disposed with the
     * caller.
     */
    private fun refreshUserSettings(interactor: UpdateUserSettingsInteractor) {
        interactor.downloadUserSettingsInteractor.downloadUserSettings().subscribe()
    }
}
