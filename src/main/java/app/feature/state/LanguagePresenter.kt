/*
 * Holds the language screen's logic. On first attach it marks the stored language, changeLanguage
 * saves a new one and has the view apply it, and navigateOnStart picks the next screen.
 * flagRalriVelLanguage also decides which title the view shows.
 */
package app.feature.state

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import app.runtime.RuntimeDataProvider

class LanguagePresenter(
    private val localDataProvider: LocalDataProvider,
    private var flagRalriVelLanguage: Boolean,
    private val fromForceUpdate: Boolean,
    private val runtimeDataProvider: RuntimeDataProvider,
) : BasePresenter<LanguageView>() {

    override fun onFirstAttach() {
        view?.selectLanguage(localDataProvider.language)
    }

    fun navigateOnStart() {
        val session = runtimeDataProvider.getSession()

        // With the flag set and a session, main plus login opens; with the flag set and no
        // session, fromForceUpdate chooses forced update or unauthorized plus login; with the flag
        // clear, the session is ignored and the unauthorized screen opens.
        if (flagRalriVelLanguage && session != null)
            view?.showMainRalriVel()
        else if (flagRalriVelLanguage
            &&
            session == null
        ) {
            if (fromForceUpdate) view?.showForceUpdateRalriVel() else
                view?.showUnauthorizedRalriVel()
        } else {
            view?.showUnauthorized()
        }
    }

    fun changeLanguage(language: String) {
        // Saved before applyLocale because the fragment ignores the passed locale and applies the
        // saved one through applySavedLocale.
        localDataProvider.saveLanguage(language)
        view?.applyLocale(language)
    }

    fun showTitle() {

        if (flagRalriVelLanguage)
            view?.showApplicationLanguageTitle() else view?.showLanguageTitle()
    }
}
