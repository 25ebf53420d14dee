/*
 * Supplies the Bundle of a NewCreditCardRegisterCashbackActivity: get takes the activity from its
 * provider and passes it to getExtras on the stored CashbackBundleReader. The flag, request,
 * branch and string factories in this package read from a Bundle of this type.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.cashback;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CashbackActivityBundleFactory implements Factory<Bundle> {
  private final CashbackBundleReader module;

  private final Provider<NewCreditCardRegisterCashbackActivity> activityProvider;

  public CashbackActivityBundleFactory(CashbackBundleReader module,
      Provider<NewCreditCardRegisterCashbackActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Bundle get() {
    return provideActivityBundle(module, activityProvider.get());
  }

  public static CashbackActivityBundleFactory create(CashbackBundleReader module,
      Provider<NewCreditCardRegisterCashbackActivity> activityProvider) {
    return new CashbackActivityBundleFactory(module, activityProvider);
  }

  public static Bundle provideActivityBundle(CashbackBundleReader instance,
      NewCreditCardRegisterCashbackActivity activity) {
    // Throws NullPointerException when getExtras returns null, so this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getExtras(activity));
  }
}
