/*
 * Hands out a new NoCardsPresenter on every get() call, built by the static managePresenter with
 * no arguments.
 */
package ge.lb.mobilebank.presentation.main.gpay.nocards;

import dagger.internal.Factory;

public final class GpayXFactory implements Factory<NoCardsPresenter> {
  @Override
  public NoCardsPresenter get() {
    return managePresenter();
  }

  public static NoCardsPresenter managePresenter() {
    return new NoCardsPresenter();
  }
}
