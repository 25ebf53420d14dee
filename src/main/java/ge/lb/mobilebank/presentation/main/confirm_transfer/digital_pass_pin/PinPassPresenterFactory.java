package ge.lb.mobilebank.presentation.main.confirm_transfer.digital_pass_pin;

import app.runtime.RuntimeDataProvider;
import app.feature.base.RuntimeMembersInjector;

import e.b.c_2;

import h.a.a;

/**
 * Builds the presenter with no constructor arguments and then fills in the runtime provider as a
 * member.
 */
public final class PinPassPresenterFactory
  implements c_2<PinPassPresenter>
{
  private final a<RuntimeDataProvider> provider;
  
  public PinPassPresenterFactory(a<RuntimeDataProvider> paramA)
  {
    provider = paramA;
  }
  
  public static PinPassPresenterFactory create(a<RuntimeDataProvider> paramA)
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
    // The runtime provider is set after construction, so the presenter's constructor must not read
    // it.
    PinPassPresenter localPinPassPresenter = newInstance();
    RuntimeMembersInjector.injectRuntimeProvider(localPinPassPresenter, provider.get());
    return localPinPassPresenter;
  }
}
