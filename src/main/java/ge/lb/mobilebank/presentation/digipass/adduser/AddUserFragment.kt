package ge.lb.mobilebank.presentation.digipass.adduser

import androidx.fragment.app.Fragment

/**
 * The Digipass add-user step. Only its factory is called in the tree; its screen is not part of
 * these sources.
 */
class AddUserFragment : Fragment() {

    companion object {
        fun newInstance() = AddUserFragment()
    }
}
