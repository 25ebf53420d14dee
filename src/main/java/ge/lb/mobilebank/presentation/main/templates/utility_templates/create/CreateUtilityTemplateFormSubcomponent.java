/*
 * Declares a Dagger Android injector for FindProviderFragment, with a nested Builder acting as the
 * AndroidInjector.Factory that creates it from a fragment.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.findprovider.FindProviderFragment;

public interface CreateUtilityTemplateFormSubcomponent extends AndroidInjector<FindProviderFragment> {
  interface Builder extends AndroidInjector.Factory<FindProviderFragment> {}
}
