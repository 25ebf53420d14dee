package ge.lb.mobilebank.presentation.main.card_restrictions.restrictionOperations;

import android.os.Bundle;

import e.b.c_2;
import e.b.e_2;

import ge.lb.mobilebank.data.models.business.CardModel;

import h.a.a;

/**
 * Supplies the CardModel for restriction operations, read from the provided Bundle rather than
 * from the activity.
 */
public final class RestrictionOperationsCardFactory implements c_2<CardModel> {
  private final RestrictionArgsReader module;

  private final a<Bundle> bundleProvider;

  public RestrictionOperationsCardFactory(
      RestrictionArgsReader module, a<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static RestrictionOperationsCardFactory create(RestrictionArgsReader module, a<Bundle> bundleProvider) {
    return new RestrictionOperationsCardFactory(module, bundleProvider);
  }

  /**
   * The card read from the Bundle passes through e_2.e.
   */
  public static CardModel provideCard(RestrictionArgsReader instance, Bundle bundle) {
    return e_2.e(instance.getCardModel(bundle));
  }

  @Override
  public CardModel get() {
    return provideCard(module, bundleProvider.get());
  }
}
