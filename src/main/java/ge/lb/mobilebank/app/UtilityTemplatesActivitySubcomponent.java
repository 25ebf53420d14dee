/*
 * Dagger-Android injector that fills the injected members of a UtilityTemplatesActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.UtilityTemplatesActivity;

public interface UtilityTemplatesActivitySubcomponent
    extends AndroidInjector<UtilityTemplatesActivity> {
  interface Factory extends AndroidInjector.Factory<UtilityTemplatesActivity> {
  }
}
