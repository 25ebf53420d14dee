/*
 * Supplies the Bundle of extras for CreateUtilityTemplateActivity: get() resolves the activity and
 * returns CreateUtilityTemplateExtras.extractExtras for it, recomputing the value on each call. If
 * extractExtras yields null, checkNotNullFromProvides throws NullPointerException at this point
 * instead of handing null on.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.create;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateUtilityTemplateBundleFactory implements Factory<Bundle> {
  private final CreateUtilityTemplateExtras module;

  private final javax.inject.Provider<CreateUtilityTemplateActivity> activityProvider;

  public CreateUtilityTemplateBundleFactory(CreateUtilityTemplateExtras module,
      javax.inject.Provider<CreateUtilityTemplateActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideArguments(module, activityProvider.get());
  }

  public static CreateUtilityTemplateBundleFactory create(CreateUtilityTemplateExtras module,
      javax.inject.Provider<CreateUtilityTemplateActivity> activityProvider) {
    return new CreateUtilityTemplateBundleFactory(module, activityProvider);
  }

  /**
   * Static form that takes the activity directly instead of going through activityProvider.
   */
  public static Bundle provideArguments(CreateUtilityTemplateExtras instance,
      CreateUtilityTemplateActivity activity) {
    // Passed through Preconditions.checkNotNullFromProvides, so downstream list lookup receives this Bundle.
    return Preconditions.checkNotNullFromProvides(instance.extractExtras(activity));
  }
}
