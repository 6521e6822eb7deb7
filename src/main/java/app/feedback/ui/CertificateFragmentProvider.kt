/*
 * Returns the fragment it was built with, serving as the store owner.
 */
package app.feedback.ui

import androidx.fragment.app.Fragment

class CertificateFragmentProvider(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
