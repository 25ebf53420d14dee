/*
 * Supplies a Boolean read from the activity: each get() fetches the current
 * UtilityApproveTrustActivity from its provider and asks
 * ApproveTrustIntentReader.isTransferResultInitiated for the value, with nothing cached between
 * calls.
 */
package ge.lb.mobilebank.presentation.main.templates.utility_templates.approve_trust;

import dagger.internal.Factory;

public final class UtilityApproveTrustBooleanFactory implements Factory<Boolean> {
  private final ApproveTrustIntentReader module;

  private final javax.inject.Provider<UtilityApproveTrustActivity> activityProvider;

  public UtilityApproveTrustBooleanFactory(ApproveTrustIntentReader module,
      javax.inject.Provider<UtilityApproveTrustActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideApproveTrust(module, activityProvider.get());
  }

  public static UtilityApproveTrustBooleanFactory create(ApproveTrustIntentReader module,
      javax.inject.Provider<UtilityApproveTrustActivity> activityProvider) {
    return new UtilityApproveTrustBooleanFactory(module, activityProvider);
  }

  /**
   * Static entry usable without a factory object; get() autoboxes the boolean from
   * isTransferResultInitiated to Boolean.
   */
  public static boolean provideApproveTrust(ApproveTrustIntentReader instance,
      UtilityApproveTrustActivity activity) {
    return instance.isTransferResultInitiated(activity);
  }
}
