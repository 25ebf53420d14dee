/*
 * Reads the NewCreditCardConfigModel for the RS agreement screen out of a Bundle with
 * ArgsExtractor.extractConfig. get fetches the Bundle from its provider on every call and forwards
 * it to the static provideConfigModel, which can also be called directly.
 */
package ge.lb.mobilebank.presentation.main.offers.credit_card.rs;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ge.lb.mobilebank.data.models.business.credit_card_registration.NewCreditCardConfigModel;

import javax.inject.Provider;

public final class RsConfigModelFactory implements Factory<NewCreditCardConfigModel> {
  private final ArgsExtractor component;

  private final Provider<Bundle> provider;

  public RsConfigModelFactory(ArgsExtractor component, Provider<Bundle> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static RsConfigModelFactory create(ArgsExtractor component, Provider<Bundle> provider) {
    return new RsConfigModelFactory(component, provider);
  }

  public static NewCreditCardConfigModel provideConfigModel(ArgsExtractor instance, Bundle params) {
    // checkNotNullFromProvides guarantees a non-null model by throwing NullPointerException
    // otherwise.
    return Preconditions.checkNotNullFromProvides(instance.extractConfig(params));
  }

  @Override
  public NewCreditCardConfigModel get() {
    return provideConfigModel(component, provider.get());
  }
}
