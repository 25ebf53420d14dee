package ge.lb.mobilebank.presentation.digipass.adduser

import ge.lb.mobilebank.presentation.digipass.presenter.RalriVelFragment

/**
 * The Digipass add-user step that RalriVelActivity shows: the RalriVelFragment screen, whose
 * presenter (RalriVelViewPresenter) trades the texted number for the Authy registration token.
 */
class AddUserFragment : RalriVelFragment() {

    companion object {
        fun newInstance() = AddUserFragment()
    }
}
