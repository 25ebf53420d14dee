package ge.lb.mobilebank.presentation.custom.searchable_spinner

import android.content.Context
import android.util.AttributeSet

/**
 * The app's searchable spinner: the same view as the omnichannel module's, under this package.
 */
class SearchableSpinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ge.lb.omnichannelmobilemodule.presentation.custom.searchable_spinner.SearchableSpinner(context, attrs)
