package ge.lb.mobilebank.presentation.main;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.belbevo.BelbeVoFragment;

/**
 * Injector for BelbeVoFragment, whatever this interface's name suggests.
 */
public interface ScreenSubcomponent extends AndroidInjector<BelbeVoFragment> {
  interface Builder extends AndroidInjector.Factory<BelbeVoFragment> {
  }
}
