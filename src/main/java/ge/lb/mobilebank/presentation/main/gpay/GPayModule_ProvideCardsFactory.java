/*
 * Supplies the card list for the GPay screen by having GPayIntentReader read it from the current
 * GPayActivity. The reader is fixed at construction, and the activity comes from its provider on
 * each get(). The resulting ArrayList is the type GPayPresenter_Factory expects from its cards
 * provider.
 */
package ge.lb.mobilebank.presentation.main.gpay;

import dagger.internal.Factory;

import javax.inject.Provider;

import ge.lb.mobilebank.data.models.business.CardModel;

import java.util.ArrayList;

public final class GPayModule_ProvideCardsFactory implements Factory<ArrayList<CardModel>> {
  private final GPayIntentReader module;

  private final Provider<GPayActivity> activityProvider;

  public GPayModule_ProvideCardsFactory(GPayIntentReader module,
      Provider<GPayActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static GPayModule_ProvideCardsFactory create(GPayIntentReader module,
      Provider<GPayActivity> activityProvider) {
    return new GPayModule_ProvideCardsFactory(module, activityProvider);
  }

  public static ArrayList<CardModel> provideCards(GPayIntentReader instance,
      GPayActivity activity) {
    return instance.readCards(activity);
  }

  @Override
  public ArrayList<CardModel> get() {
    return provideCards(module, activityProvider.get());
  }
}
