/*
 * Supplies the car id as an Integer. get() reads the Bundle from bundleProvider and asks
 * args.getCarId for the value.
 */
package ge.lb.mobilebank.presentation.main.cars.penaltylist;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesArgs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PenaltiesCarIdFactory implements Factory<Integer> {
  private final PenaltiesArgs args;

  private final Provider<Bundle> bundleProvider;

  public PenaltiesCarIdFactory(PenaltiesArgs args, Provider<Bundle> bundleProvider) {
    this.args = args;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public Integer get() {
    return provideCarId(args, bundleProvider.get());
  }

  public static PenaltiesCarIdFactory create(PenaltiesArgs args, Provider<Bundle> bundleProvider) {
    return new PenaltiesCarIdFactory(args, bundleProvider);
  }

  /**
   * Returns a primitive int, which get() autoboxes to Integer. No null check is needed because an
   * int cannot be null.
   */
  public static int provideCarId(PenaltiesArgs args, Bundle bundle) {
    return args.getCarId(bundle);
  }
}
