/*
 * Enables or disables each view added to the watched group by finding its text among the labels.
 * Text matching the first label follows the presenter's canTransfer flag, and text matching the
 * second follows canTransferByPan. Any other text leaves the view as it is.
 */
package ge.lb.mobilebank.presentation.main.belbevo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class BelbeVoHierarchyListener(private val labels: Array<CharSequence>, private val fragment: BelbeVoFragment): ViewGroup.OnHierarchyChangeListener {

    override fun onChildViewAdded(parent: View, child: View) {
        // Every child added must be a TextView, or this cast throws.
        val item = (child as TextView)
        when (labels.indexOf(item.text)) {
            0 -> {
                val canPayByCard = fragment.presenter.canTransfer
                item.isEnabled = canPayByCard
            }
            1 -> {
                val canPayByPan = fragment.presenter.canTransferByPan
                item.isEnabled = canPayByPan
            }


        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {

    }
}
