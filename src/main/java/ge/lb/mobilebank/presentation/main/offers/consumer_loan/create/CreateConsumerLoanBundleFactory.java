/*
 * Supplies the Bundle for the consumer-loan create screen. Each get() fetches the activity and
 * passes it to CreateConsumerLoanArgsReader.getArgsBundle. The config, id and request factories in
 * this package each take a Provider<Bundle>.
 */
package ge.lb.mobilebank.presentation.main.offers.consumer_loan.create;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateConsumerLoanBundleFactory implements Factory<Bundle> {
  private final CreateConsumerLoanArgsReader module;

  private final Provider<CreateConsumerLoanActivity> activityProvider;

  public CreateConsumerLoanBundleFactory(CreateConsumerLoanArgsReader module,
      Provider<CreateConsumerLoanActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideBundle(module, activityProvider.get());
  }

  public static CreateConsumerLoanBundleFactory create(CreateConsumerLoanArgsReader module,
      Provider<CreateConsumerLoanActivity> activityProvider) {
    return new CreateConsumerLoanBundleFactory(module, activityProvider);
  }

  /**
   * Unlike the Bundle factories for the other screens, this one has no null check. A null from
   * getArgsBundle is returned as is.
   */
  public static Bundle provideBundle(CreateConsumerLoanArgsReader module,
      CreateConsumerLoanActivity activity) {
    return module.getArgsBundle(activity);
  }
}
