/*
 * Declares a Dagger Android injector for DigipassApproveFragment; the nested Builder is the
 * AndroidInjector.Factory that creates it from a fragment.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.digipass.DigipassApproveFragment;

public interface ApproveTrustPresenterSubcomponent extends AndroidInjector<DigipassApproveFragment> {
  interface Builder extends AndroidInjector.Factory<DigipassApproveFragment> {}
}
