/*
 * Drives one tutorial step. On first attach it pushes the model's title, description and image to
 * the view and shows the next button only for position 0. toggleLanguage flips the stored language
 * and asks the view to restart in it.
 */
package ge.lb.mobilebank.presentation.tutorial.step

import app.data.local.LocalDataProvider
import app.feature.base.BasePresenter
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel

class TutorialStepPresenter(private val tutorial: TutorialModel,
                            private val position:Int,
                            private val localDataProvider: LocalDataProvider,
                            private val version:Int
) : BasePresenter<TutorialStepView>() {


    private fun applyLanguage(locale: String) {
        // The language is saved before the view is told to switch, so the restart picks up the new
        // value.
        localDataProvider.saveLanguage(locale)
        view?.switchLanguage(locale, version)
    }

    fun toggleLanguage() {
        val currentLanguage = localDataProvider.currentLanguage()
        // Any current value other than Georgian, including an unknown code, switches to Georgian.
        val newLanguage = if (currentLanguage == Lang.GEORGIAN.type) {
            Lang.ENGLISH.type
        } else {
            Lang.GEORGIAN.type
        }
        applyLanguage(newLanguage)
    }

    override fun onFirstAttach() {
        view?.showTitle(tutorial.title)
        view?.showDescription(tutorial.textDes)
        view?.showImage(tutorial.resId)
        if (position == 0) {
            view?.showNextButton()
        } else {
            view?.hideNextButton()
        }
    }
}
