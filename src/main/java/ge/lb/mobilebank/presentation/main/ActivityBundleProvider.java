package ge.lb.mobilebank.presentation.main;

import android.os.Bundle;

import e.b.c_2;

import h.a.a;

/**
 * Supplies MainActivity's intent extras, which every MainIntentExtras-based provider in this
 * package reads.
 */
public final class ActivityBundleProvider implements c_2<Bundle> {
  private final MainIntentExtras module;

  private final a<MainActivity> activityProvider;

  public ActivityBundleProvider(MainIntentExtras module,
      a<MainActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActivityBundleProvider create(MainIntentExtras module,
      a<MainActivity> activityProvider) {
    return new ActivityBundleProvider(module, activityProvider);
  }

  public static Bundle provideActivityBundle(MainIntentExtras module, MainActivity mainActivity) {
    // Returned as it is, with no e_2.e step, unlike the digipass bundle providers.
    return module.getIntentExtras(mainActivity);
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }
}
