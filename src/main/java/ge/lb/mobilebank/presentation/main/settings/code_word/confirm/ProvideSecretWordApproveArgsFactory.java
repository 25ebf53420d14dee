/*
 * Turns a SecretWordApproveActivity into the Bundle of intent extras that the other approval
 * factories in this package read from. get obtains the activity from its provider and passes it,
 * with the ApproveIntentExtras module, to provideArgs, which asks module.getIntentExtras for the
 * bundle.
 */
package ge.lb.mobilebank.presentation.main.settings.code_word.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideSecretWordApproveArgsFactory implements Factory<Bundle> {
  private final ApproveIntentExtras module;

  private final Provider<SecretWordApproveActivity> activityProvider;

  public ProvideSecretWordApproveArgsFactory(ApproveIntentExtras module,
      Provider<SecretWordApproveActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ProvideSecretWordApproveArgsFactory create(ApproveIntentExtras module,
      Provider<SecretWordApproveActivity> activityProvider) {
    return new ProvideSecretWordApproveArgsFactory(module, activityProvider);
  }

  /**
   * If getIntentExtras yields null, this throws NullPointerException, so the activity must carry
   * extras before any value derived from them is requested.
   */
  public static Bundle provideArgs(ApproveIntentExtras module, SecretWordApproveActivity activity) {
    // The extras pass through Preconditions.checkNotNullFromProvides before they are returned; the result is what every downstream
    // provider reads.
    return Preconditions.checkNotNullFromProvides(module.getIntentExtras(activity));
  }

  @Override
  public Bundle get() {
    return provideArgs(module, activityProvider.get());
  }
}
