/*
 * A fragment that lists approve methods and passes on the one the user taps. The list and the tap
 * handling come from the presenter of the hosting MonitorAuthorisationActivity, not from the
 * fragment's own presenter. showMethodDetails builds the list. The back button sends the host to
 * the unauthorized screen.
 */
package ge.lb.mobilebank.presentation.authorization.monitor.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feature.base.BaseFragment2
import app.ui.binding2.ApproveMethodsListBinding
import ge.lb.mobilebank.R
import ge.lb.mobilebank.data.models.network.base.ApproveMethods
import ge.lb.mobilebank.presentation.authorization.monitor.MonitorAuthorisationActivity
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodPresenter
import ge.lb.mobilebank.presentation.authorization.monitor.approvemethod.ApproveMethodView

/**
 * Lists the approve methods the host offers when there is more than one; a tap starts the chosen
 * method through the host's presenter.
 */
class MonitorSecurityTarget : BaseFragment2<ApproveMethodPresenter>(), ApproveMethodView {
    /**
     * Set in onCreateView. Reading it earlier throws.
     */
    private lateinit var binding: ApproveMethodsListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ApproveMethodsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout manager is set before the presenter is attached, so a list that is built
        // right away can still show.
        binding.approveMethodsList.layoutManager = LinearLayoutManager(requireContext())
        // Because of the safe cast, the button does nothing when the host is a different activity.
        binding.backButton.setOnClickListener {
            (requireActivity() as? MonitorAuthorisationActivity)?.navigateToUnauthorized()
        }
        presenter.attach(this)
    }

    override fun layoutId() = R.layout.fragment_approve_methods_list

    override fun showMethodDetails() {
        // Returns without building a list when the host is not a MonitorAuthorisationActivity.
        val activity = requireActivity() as? MonitorAuthorisationActivity ?: return
        // The adapter shows the host presenter's approveMethods list as it is. A tap calls
        // selectMethod on that same presenter.
        binding.approveMethodsList.adapter = MethodsAdapter(activity.presenter.approveMethods) {
            activity.presenter.selectMethod(it)
        }
    }

    /**
     * Each method is shown as one line of text in the platform's simple_list_item_1 layout.
     */
    private class MethodsAdapter(
        private val methods: List<ApproveMethods>,
        private val onClick: (ApproveMethods) -> Unit
    ) : RecyclerView.Adapter<MethodsAdapter.Holder>() {

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

        override fun getItemCount() = methods.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val method = methods[position]
            holder.text.setText(
                when (method) {
                    ApproveMethods.password -> R.string.authorisation_approve_password
                    ApproveMethods.push -> R.string.nav_menu_digital_pass
                    ApproveMethods.pincode -> R.string.pin_code
                    ApproveMethods.secret_word -> R.string.secret_word
                }
            )
            // The listener is set again on every bind, so a recycled row reports the method it
            // shows now.
            holder.text.setOnClickListener { onClick(method) }
        }
    }

    companion object {
        fun newInstance() = MonitorSecurityTarget()
    }
}
