/*
 * Reads the DebitCardRegistrationResponse out of a Bundle. get() takes the Bundle from its
 * provider, and provideRegistrationResponse extracts the response through
 * ConfirmArgs.Companion.getRegistrationResponse.
 */
package ge.lb.mobilebank.presentation.main.offers.debit_card.confirmation.confirm;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.network.debit_card.DebitCardRegistrationResponse;

import javax.inject.Provider;

public final class RegistrationResponseFactory implements Factory<DebitCardRegistrationResponse> {
  private final Provider<Bundle> argumentsProvider;

  public RegistrationResponseFactory(Provider<Bundle> argumentsProvider) {
    this.argumentsProvider = argumentsProvider;
  }

  public static RegistrationResponseFactory create(Provider<Bundle> argumentsProvider) {
    return new RegistrationResponseFactory(argumentsProvider);
  }

  public static DebitCardRegistrationResponse provideRegistrationResponse(Bundle bundle) {
    // A null response makes checkNotNullFromProvides throw a NullPointerException, so callers
    // never receive null. The response is read from the Bundle again on every get().
    return Preconditions.checkNotNullFromProvides(ConfirmArgs.Companion.getRegistrationResponse(bundle));
  }

  @Override
  public DebitCardRegistrationResponse get() {
    return provideRegistrationResponse(argumentsProvider.get());
  }
}
