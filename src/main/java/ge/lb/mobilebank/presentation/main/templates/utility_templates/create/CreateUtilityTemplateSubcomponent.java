/*
 * Declares a Dagger Android injector for AddUtilityTemplateFragment; its nested Builder is the
 * AndroidInjector.Factory that builds the injector from a fragment.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.add.AddUtilityTemplateFragment;

public interface CreateUtilityTemplateSubcomponent extends AndroidInjector<AddUtilityTemplateFragment> {
  interface Builder extends AndroidInjector.Factory<AddUtilityTemplateFragment> {}
}
