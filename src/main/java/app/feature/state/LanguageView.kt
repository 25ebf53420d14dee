/*
 * Callbacks LanguagePresenter drives on the language screen: title choice, marking and applying a
 * locale, and four navigation targets.
 */
package app.feature.state

import app.feature.base.BaseView

interface LanguageView : BaseView {

    fun showLanguageTitle()
    fun showApplicationLanguageTitle()
    fun applyLocale(locale: String)
    fun showMainRalriVel()
    fun showUnauthorized()
    fun selectLanguage(locale: String)
    fun showForceUpdateRalriVel()
    fun showUnauthorizedRalriVel()
}
