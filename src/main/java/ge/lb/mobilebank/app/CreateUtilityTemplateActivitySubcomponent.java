/*
 * Dagger injector for CreateUtilityTemplateActivity, with a nested Builder serving as the
 * AndroidInjector factory that creates injectors for that activity.
 */
package ge.lb.mobilebank.app;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.templates.utility_templates.create.CreateUtilityTemplateActivity;

public interface CreateUtilityTemplateActivitySubcomponent extends
        AndroidInjector<CreateUtilityTemplateActivity> {
    interface Builder extends AndroidInjector.Factory<CreateUtilityTemplateActivity> {
    }
}
