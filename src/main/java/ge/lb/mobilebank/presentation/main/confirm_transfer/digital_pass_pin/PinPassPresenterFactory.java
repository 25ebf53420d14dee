/*
 * Builds a PinPassPresenter on each get() call. It first creates the presenter with its
 * no-argument constructor and then injects the runtime data provider through
 * RuntimeMembersInjector. Every call therefore returns a new, separately wired presenter.
 */
package ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinPassPresenterFactory
  implements Factory<PinPassPresenter>
{
  private final Provider<RuntimeDataProvider> provider;
  
  public PinPassPresenterFactory(Provider<RuntimeDataProvider> paramA)
  {
    provider = paramA;
  }
  
  public static PinPassPresenterFactory create(Provider<RuntimeDataProvider> paramA)
  {
    return new PinPassPresenterFactory(paramA);
  }
  
  public static PinPassPresenter newInstance()
  {
    return new PinPassPresenter();
  }
  
  @Override
  public PinPassPresenter get()
  {
    PinPassPresenter localPinPassPresenter = newInstance();
    // The provider is set only after construction, so the presenter's constructor runs without it.
    RuntimeMembersInjector.injectRuntimeProvider(localPinPassPresenter, provider.get());
    return localPinPassPresenter;
  }
}
