/*
 * Wraps one fragment as a function that returns that same instance on every call.
 */
package com.lordeto.identomat.fragments.liveness

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke() = this.fragment
}
