/*
 * Dagger-Android injector that fills the injected members of a MobileTemplateDetailsActivity,
 * created for each activity instance by its nested Factory.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.mobile_templates.details.MobileTemplateDetailsActivity;

public interface MobileTemplateDetailsActivitySubcomponent
    extends AndroidInjector<MobileTemplateDetailsActivity> {
  interface Factory extends AndroidInjector.Factory<MobileTemplateDetailsActivity> {
  }
}
