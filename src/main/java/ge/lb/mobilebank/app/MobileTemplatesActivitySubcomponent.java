/*
 * Dagger-Android injector that fills the injected members of a MobileTemplatesActivity, created
 * per instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.mobile_templates.MobileTemplatesActivity;

public interface MobileTemplatesActivitySubcomponent
    extends AndroidInjector<MobileTemplatesActivity> {
  interface Factory extends AndroidInjector.Factory<MobileTemplatesActivity> {
  }
}
