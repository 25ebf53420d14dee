/*
 * Dagger factory that supplies the deposit-details Bundle. Each get takes a DepositDetailsFragment
 * from its provider and asks DepositArgumentsHelper for that fragment's arguments, rejecting a
 * null result.
 */
package ge.lb.mobilebank.presentation.main.my_products.deposit_tabs.deposit_details;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositDetailsBundleFactory implements Factory<Bundle> {
  /**
   * Held as a plain instance rather than a provider, so the same helper serves every get call.
   */
  private final DepositArgumentsHelper arguments;

  private final javax.inject.Provider<DepositDetailsFragment> fragmentProvider;

  public DepositDetailsBundleFactory(DepositArgumentsHelper arguments,
      javax.inject.Provider<DepositDetailsFragment> fragmentProvider) {
    this.arguments = arguments;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return proxyProvideBundle(arguments, fragmentProvider.get());
  }

  public static DepositDetailsBundleFactory create(DepositArgumentsHelper arguments,
      javax.inject.Provider<DepositDetailsFragment> fragmentProvider) {
    return new DepositDetailsBundleFactory(arguments, fragmentProvider);
  }

  /**
   * A null from getFragmentArguments becomes a NullPointerException here, so consumers of this
   * Bundle never see null.
   */
  public static Bundle proxyProvideBundle(DepositArgumentsHelper instance,
      DepositDetailsFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.getFragmentArguments(fragment));
  }
}
