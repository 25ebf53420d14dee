/*
 * Hands out a new NoNfcPresenter on every get() call, built by the static managePresenter, which
 * takes no dependencies.
 */
package ge.lb.mobilebank.presentation.main.gpay.factories;

import dagger.internal.Factory;

public final class GpayYFactory implements Factory<NoNfcPresenter> {
  @Override
  public NoNfcPresenter get() {
    return managePresenter();
  }

  public static NoNfcPresenter managePresenter() {
    return new NoNfcPresenter();
  }
}
