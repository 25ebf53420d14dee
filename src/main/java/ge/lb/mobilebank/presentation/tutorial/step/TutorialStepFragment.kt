/*
 * Shows one tutorial step as the view half of a presenter/view pair. newInstance packs the step's
 * model, position and version into the fragment arguments. Once the view exists, the fragment
 * attaches itself to the presenter, which fills the title, description, image and next-button
 * visibility through the TutorialStepView callbacks. The next button asks the presenter to flip
 * the app language. The presenter then calls switchLanguage back, and that restarts
 * TutorialActivity with the same version.
 */
package ge.lb.mobilebank.presentation.tutorial.step

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.tutorial.TutorialActivity
import androidx.annotation.DrawableRes

class TutorialStepFragment : BaseFragment2<TutorialStepPresenter>(),
    TutorialStepView {

    companion object {
        /**
         * These keys must match the ones TutorialStepArgs reads; storing the values in arguments
         * lets them survive fragment recreation.
         */
        fun newInstance(tutorial: TutorialModel,
                        position:Int, version:Int): TutorialStepFragment {
            val fragment = TutorialStepFragment()
            val bundle = Bundle()
            bundle.putParcelable("KEY_TUTORIAL", tutorial)
            bundle.putInt("KEY_TUTORIAL_POSITION", position)
            bundle.putInt("KEY_VERSION", version)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching here matters because every view callback below uses requireView, which throws
        // if the view has not been created yet or is already destroyed.
        presenter.attach(this)
        // On API 19 and below the logo is R.drawable.ic_logo_kitkat_dark instead of
        // R.drawable.ic_logo_dark.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.KITKAT) {
            requireView().findViewById<ImageView>(R.id.logoImage).setImageResource(R.drawable.ic_logo_kitkat_dark)
        }else{
            requireView().findViewById<ImageView>(R.id.logoImage).setImageResource(R.drawable.ic_logo_dark)
        }
        requireView().findViewById<Button>(R.id.nextButton).setOnClickListener(this::onNextClick)
    }

    private fun onNextClick(view: View) {
        // A click toggles between Georgian and English; the presenter saves the new language
        // before calling switchLanguage.
        presenter.toggleLanguage()
    }

    override fun showTitle(title: String) {
        requireView().findViewById<TextView>(R.id.tutorialTitle).text=title
    }

    override fun showDescription(description: String) {
        requireView().findViewById<TextView>(R.id.tutorialDescription).text=description
    }

    override fun showImage(@DrawableRes resId: Int) {
        requireView().findViewById<ImageView>(R.id.tutorialImage).setImageResource(resId)
    }

    override fun switchLanguage(locale: String, version:Int) {
        // The locale parameter is not read here. If the fragment is detached, activity is null and
        // the locale step is skipped, but requireContext then throws IllegalStateException.
        activity?.let { AppHelper.applySavedLocale(it.baseContext) }
        TutorialActivity.start(requireContext(), version)
    }

    override fun showNextButton() {
        requireView().findViewById<Button>(R.id.nextButton).visibility = View.VISIBLE
    }

    override fun hideNextButton() {
        // GONE, unlike INVISIBLE, also removes the button's space from the layout.
        requireView().findViewById<Button>(R.id.nextButton).visibility = View.GONE
    }

    override fun layoutId() = R.layout.fragment_tutorial_step

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
