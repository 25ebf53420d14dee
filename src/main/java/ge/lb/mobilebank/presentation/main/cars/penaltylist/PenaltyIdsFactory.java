/*
 * Supplies the List of penalty ids by handing the Bundle from bundleProvider to
 * args.getPenaltyIds.
 */
package ge.lb.mobilebank.presentation.main.cars.penaltylist;

import android.os.Bundle;

import ge.lb.mobilebank.presentation.main.cars.penalties.PenaltiesArgs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.List;

public final class PenaltyIdsFactory implements Factory<List<Integer>> {
  private final PenaltiesArgs args;

  private final Provider<Bundle> bundleProvider;

  public PenaltyIdsFactory(PenaltiesArgs args, Provider<Bundle> bundleProvider) {
    this.args = args;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public List<Integer> get() {
    return providePenaltyIds(args, bundleProvider.get());
  }

  public static PenaltyIdsFactory create(PenaltiesArgs args, Provider<Bundle> bundleProvider) {
    return new PenaltyIdsFactory(args, bundleProvider);
  }

  /**
   * A null list is rejected with a NullPointerException from checkNotNullFromProvides. An empty
   * list is returned as it is, so consumers may get zero ids.
   */
  public static List<Integer> providePenaltyIds(PenaltiesArgs args, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(args.getPenaltyIds(bundle));
  }
}
