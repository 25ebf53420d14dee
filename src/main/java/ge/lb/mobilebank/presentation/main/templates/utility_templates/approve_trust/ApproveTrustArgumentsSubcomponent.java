/*
 * Declares a Dagger Android injector for ApproveTrustArgumentsComponent, with a nested Builder
 * acting as the AndroidInjector.Factory that creates it from a component instance.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust.confirmation.ApproveTrustArgumentsComponent;

public interface ApproveTrustArgumentsSubcomponent extends AndroidInjector<ApproveTrustArgumentsComponent> {
  interface Builder extends AndroidInjector.Factory<ApproveTrustArgumentsComponent> {}
}
