/*
 * Screen contract for the code word splash, adding nothing to BaseView.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.splash

import app.feature.base.BaseView

interface CodeWordSplashView : BaseView {}
