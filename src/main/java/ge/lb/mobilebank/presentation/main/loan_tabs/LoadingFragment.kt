/*
 * Inflates `fragment_loading` and does nothing else. `LoanTabsAdapter` shows it as the single
 * untitled page until `updateTabs` fills in the loan tabs.
 */
package ge.lb.mobilebank.presentation.main.loan_tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import ge.lb.mobilebank.R

class LoadingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): LoadingFragment {
            return LoadingFragment()
        }
    }
}
