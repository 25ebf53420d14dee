/*
 * Supplies a Bundle for the penalties list. get() takes the PenaltiesFragment from
 * fragmentProvider and asks args.fragmentBundle to derive the Bundle, the type that
 * PenaltiesCarIdFactory and PenaltyIdsFactory take through their Provider<Bundle>.
 */
package ge.lb.mobilebank.presentation.main.cars.penaltylist;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesArgs;
import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PenaltiesFragmentBundleFactory implements Factory<Bundle> {
  private final PenaltiesArgs args;

  private final Provider<PenaltiesFragment> fragmentProvider;

  public PenaltiesFragmentBundleFactory(PenaltiesArgs args,
      Provider<PenaltiesFragment> fragmentProvider) {
    this.args = args;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideFragmentBundle(args, fragmentProvider.get());
  }

  public static PenaltiesFragmentBundleFactory create(PenaltiesArgs args,
      Provider<PenaltiesFragment> fragmentProvider) {
    return new PenaltiesFragmentBundleFactory(args, fragmentProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if fragmentBundle returns null, so a
   * null Bundle never reaches consumers from this method.
   */
  public static Bundle provideFragmentBundle(PenaltiesArgs args, PenaltiesFragment fragment) {
    return Preconditions.checkNotNullFromProvides(args.fragmentBundle(fragment));
  }
}
