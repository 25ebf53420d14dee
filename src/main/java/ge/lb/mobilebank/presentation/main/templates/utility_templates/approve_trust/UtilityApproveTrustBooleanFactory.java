package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import e.b.c_2;

/**
 * Provides the Boolean flag by asking the module whether the transfer result was initiated for the
 * activity.
 */
public final class UtilityApproveTrustBooleanFactory implements c_2<Boolean> {
  private final UtilityApproveTrustModule module;

  private final h.a.a<UtilityApproveTrustActivity> activityProvider;

  public UtilityApproveTrustBooleanFactory(UtilityApproveTrustModule module,
      h.a.a<UtilityApproveTrustActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    // Resolves the activity on every call, so the flag reflects the activity the provider
    // currently yields.
    return provideApproveTrust(module, activityProvider.get());
  }

  public static UtilityApproveTrustBooleanFactory create(UtilityApproveTrustModule module,
      h.a.a<UtilityApproveTrustActivity> activityProvider) {
    return new UtilityApproveTrustBooleanFactory(module, activityProvider);
  }

  /**
   * Returns a primitive boolean, so the Boolean from get() is never null.
   */
  public static boolean provideApproveTrust(UtilityApproveTrustModule instance,
      UtilityApproveTrustActivity activity) {
    return instance.isTransferResultInitiated(activity);
  }
}
