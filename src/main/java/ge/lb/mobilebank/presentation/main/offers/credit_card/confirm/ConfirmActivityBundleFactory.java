/*
 * Supplies a Bundle of the type that the flag, register-request and branch-model factories in this
 * package take. get pulls a RegisterCreditCardActivity from its provider and passes it, with the
 * ConfirmArguments module, to provideActivityBundle, which returns getExtras for that activity.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.confirm;

import android.os.Bundle;

import javax.inject.Provider;

public final class ConfirmActivityBundleFactory implements dagger.internal.Factory<Bundle> {
  private final ConfirmArguments module;

  private final Provider<RegisterCreditCardActivity> activityProvider;

  public ConfirmActivityBundleFactory(ConfirmArguments module,
      Provider<RegisterCreditCardActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ConfirmActivityBundleFactory create(ConfirmArguments module,
      Provider<RegisterCreditCardActivity> activityProvider) {
    return new ConfirmActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(ConfirmArguments instance,
      RegisterCreditCardActivity activity) {
    // The extras pass through dagger.internal.Preconditions.checkNotNullFromProvides, so the outcome for an activity without extras is settled
    // there.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }

  @Override
  public Bundle get() {
    // The activity is looked up when get runs, not in the constructor, so create can be called
    // before the activity provider is able to deliver one.
    return provideActivityBundle(module, activityProvider.get());
  }
}
