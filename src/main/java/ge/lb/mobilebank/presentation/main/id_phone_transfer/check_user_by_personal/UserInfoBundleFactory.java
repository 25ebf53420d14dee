/*
 * Supplies a Bundle taken from an ActivityCheckUserByPersonalInfo by the BundleReader module's
 * getExtrasOrEmpty. get() fetches the activity and delegates to the static provide.
 */
package ge.lb.mobilebank.presentation.main.id_phone_transfer.check_user_by_personal;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoBundleFactory implements Factory<Bundle> {
  private final BundleReader module;

  /**
   * The activity is read from this provider anew on each get().
   */
  private final Provider<ActivityCheckUserByPersonalInfo> activityProvider;

  public UserInfoBundleFactory(BundleReader module,
      Provider<ActivityCheckUserByPersonalInfo> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provide(module, activityProvider.get());
  }

  public static UserInfoBundleFactory create(BundleReader module,
      Provider<ActivityCheckUserByPersonalInfo> activityProvider) {
    return new UserInfoBundleFactory(module, activityProvider);
  }

  public static Bundle provide(BundleReader instance,
      ActivityCheckUserByPersonalInfo activity) {
    // checkNotNullFromProvides throws NullPointerException if the reader returns null, so anything
    // consuming this Bundle never receives null.
    return Preconditions.checkNotNullFromProvides(instance.getExtrasOrEmpty(activity));
  }
}
