/*
 * Presenter for the code word splash screen; it adds no behaviour.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.splash

import app.feature.base.BasePresenter

class CodeWordSplashPresenter : BasePresenter<CodeWordSplashView>() {

}
