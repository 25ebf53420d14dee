package ge.lb.mobilebank.presentation.main.settings.code_word.set_up;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.authorization_easy_methods.args.PinCodeFragment;

/**
 * The set-up flow's subcomponent also targets PinCodeFragment, not SetCodeWordActivity.
 */
public interface SetCodeWordSubcomponent
    extends AndroidInjector<PinCodeFragment> {

  interface Builder extends AndroidInjector.Factory<PinCodeFragment> { }
}
