/*
 * Builds a PiggyBankGalleryPresenter from a String and a PiggyBankGalleryUseCase, pulling both
 * from their providers on every get() so that each call yields a new presenter.
 */
package ge.lb.mobilebank.presentation.main.offers.piggy_bank_deposit.gallery;

import app.deposit.usecases.PiggyBankGalleryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PiggyBankGalleryStateFactory implements Factory<PiggyBankGalleryPresenter> {
  @Override
  public PiggyBankGalleryPresenter get() {
    return newState(name.get(), useCase.get());
  }

  /**
   * Passes its arguments straight to the constructor and adds no member injection or null check.
   */
  public static PiggyBankGalleryPresenter newState(String name, PiggyBankGalleryUseCase useCase) {
    return new PiggyBankGalleryPresenter(name, useCase);
  }

  public PiggyBankGalleryStateFactory(Provider<String> name,
      Provider<PiggyBankGalleryUseCase> useCase) {
    this.name = name;
    this.useCase = useCase;
  }

  private final Provider<String> name;

  private final Provider<PiggyBankGalleryUseCase> useCase;
}
