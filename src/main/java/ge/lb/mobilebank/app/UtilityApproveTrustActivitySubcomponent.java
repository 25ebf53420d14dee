/*
 * Dagger-Android injector that fills the injected members of a UtilityApproveTrustActivity,
 * created for each activity instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.UtilityApproveTrustActivity;

public interface UtilityApproveTrustActivitySubcomponent
    extends AndroidInjector<UtilityApproveTrustActivity> {
  interface Factory extends AndroidInjector.Factory<UtilityApproveTrustActivity> {
  }
}
