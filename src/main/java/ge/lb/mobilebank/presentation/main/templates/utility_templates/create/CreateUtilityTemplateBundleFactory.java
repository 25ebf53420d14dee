package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

/**
 * Provides the activity extras Bundle through the module.
 */
public final class CreateUtilityTemplateBundleFactory implements c_2<Bundle> {
  private final CreateUtilityTemplateExtras module;

  private final h.a.a<CreateUtilityTemplateActivity> activityProvider;

  public CreateUtilityTemplateBundleFactory(CreateUtilityTemplateExtras module,
      h.a.a<CreateUtilityTemplateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideArguments(module, activityProvider.get());
  }

  public static CreateUtilityTemplateBundleFactory create(CreateUtilityTemplateExtras module,
      h.a.a<CreateUtilityTemplateActivity> activityProvider) {
    return new CreateUtilityTemplateBundleFactory(module, activityProvider);
  }

  public static Bundle provideArguments(CreateUtilityTemplateExtras instance,
      CreateUtilityTemplateActivity activity) {
    // Passed through e_2.e, so downstream list lookup receives this Bundle.
    return e_2.e(instance.extractExtras(activity));
  }
}
