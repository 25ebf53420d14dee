/*
 * Lets the user pick Georgian or English with a radio group and leaves decisions to
 * LanguagePresenter. A checked change saves the choice through the presenter, which calls back
 * applyLocale. applyLocale reapplies the saved locale to the activity's base context and then asks
 * the presenter where to go next. The presenter answers through the show* callbacks, which start
 * the main, unauthorized, forced-update and RalriVel login activities.
 */
package app.feature.state

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import app.feature.base.BaseFragment2
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.business.Lang
import ge.lb.mobilebank.presentation.authorization.UnauthorizedActivity
import ge.lb.mobilebank.presentation.digipass.RalriVelActivity
import ge.lb.mobilebank.presentation.force_update.ForceUpdateActivity
import ge.lb.mobilebank.presentation.helper.AppHelper
import ge.lb.mobilebank.presentation.main.MainActivity

class LanguageFragment : BaseFragment2<LanguagePresenter>(), LanguageView {

    private fun onLanguageChecked(group: RadioGroup, checkedId: Int) {
        // Only the Georgian button is tested: when it is checked the result is Lang.GEORGIAN.type,
        // and anything else, including no button checked, gives English.
        val language = requireView().findViewById<RadioButton>(R.id.georgianRadioButton).isChecked.let {
            if (it) Lang.GEORGIAN.type else Lang.ENGLISH.type
        }

        presenter.changeLanguage(language)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)
        presenter.showTitle()

        // Registering after attach means a button checked by selectLanguage while attaching does
        // not reach onLanguageChecked and so triggers no save or navigation.
        requireView()
            .findViewById<RadioGroup>(R.id.languageRadioGroup)
            .setOnCheckedChangeListener(::onLanguageChecked)
    }

    override fun applyLocale(locale: String) {
        activity?.let {
            AppHelper.applySavedLocale(it.baseContext)
        }

        presenter.navigateOnStart()
    }

    override fun showMainRalriVel() {
        // The main activity is started first and the RalriVel login second, so the login lands on
        // top of it.
        MainActivity.start(context = requireActivity())
        RalriVelActivity.startLogin(
            context = requireActivity()
        )
    }

    override fun showUnauthorized() {
        UnauthorizedActivity.start(
            context = requireActivity(),
            showBiometricLogin = false
        )
    }

    override fun layoutId(): Int = R.layout.fragment_language

    override fun selectLanguage(locale: String) {

        // A locale matching neither Lang type leaves both buttons as they were.
        if (locale == Lang.ENGLISH.type)
            requireView().findViewById<RadioButton>(R.id.englishRadioButton).isChecked = true

        if (locale == Lang.GEORGIAN.type)
            requireView().findViewById<RadioButton>(R.id.georgianRadioButton).isChecked = true
    }

    override fun showForceUpdateRalriVel() {
        // Same stacking as showMainRalriVel, with the login started with fromForceUpdate = true.
        ForceUpdateActivity.start(requireActivity())
        RalriVelActivity.startLogin(
            context = requireActivity(),
            fromForceUpdate = true
        )
    }

    override fun showLanguageTitle() {
        activity?.setTitle(R.string.language_title)
    }

    override fun showApplicationLanguageTitle() {
        activity?.setTitle(R.string.application_language)
    }

    override fun showUnauthorizedRalriVel(){
        UnauthorizedActivity.start(
            context = requireActivity(),
            showBiometricLogin = false
        )
        RalriVelActivity.startLogin(
            context = requireActivity()
        )
    }
    companion object {
        fun newInstance(
            flagRalriVelLanguage: Boolean = false,
            fromForceUpdate: Boolean = false
        ) = LanguageFragment().apply {
            // These keys must match the ones LanguageArguments reads; both flags default to false.
            arguments = Bundle().apply {
                putBoolean("flag_digital_pass_language", flagRalriVelLanguage)
                putBoolean("from_force_update_digital_pass", fromForceUpdate)
            }
        }
    }
}
