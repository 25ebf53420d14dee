/*
 * Supplies the CardModel for the restriction-operations screen by reading it from a Bundle
 * supplied through a Provider<Bundle>. get() fetches that Bundle and passes it, with the stored
 * RestrictionArgsReader, to provideCard, which rejects a null card.
 */
package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.CardModel;

import javax.inject.Provider;

public final class RestrictionOperationsCardFactory implements Factory<CardModel> {
  private final RestrictionArgsReader module;

  private final Provider<Bundle> bundleProvider;

  public RestrictionOperationsCardFactory(
      RestrictionArgsReader module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RestrictionOperationsCardFactory create(RestrictionArgsReader module, Provider<Bundle> bundleProvider) {
    return new RestrictionOperationsCardFactory(module, bundleProvider);
  }

  /**
   * The card read from the Bundle passes through Preconditions.checkNotNullFromProvides.
   */
  public static CardModel provideCard(RestrictionArgsReader instance, Bundle bundle) {
    // checkNotNullFromProvides throws NullPointerException when getCardModel returns null, so a
    // missing card stops injection instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.getCardModel(bundle));
  }

  @Override
  public CardModel get() {
    // The Bundle is requested on every call, so the card is read out again each time, with no
    // caching here.
    return provideCard(module, bundleProvider.get());
  }
}
