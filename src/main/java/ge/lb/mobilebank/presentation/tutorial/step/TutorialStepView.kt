/*
 * Callbacks the step presenter uses to set text and image, show or hide the next button, and
 * restart for a language change.
 */
package ge.lb.mobilebank.presentation.tutorial.step

import androidx.annotation.DrawableRes
import app.feature.base.BaseView

interface TutorialStepView : BaseView {

    fun showTitle(title: String)

    fun showDescription(description: String)

    fun showImage(@DrawableRes resId: Int)

    fun switchLanguage(locale: String, version: Int)

    fun showNextButton()

    fun hideNextButton()
}
