/*
 * Declares the injector for TokensFragment; its nested Factory lets the parent graph create one
 * such injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.digipass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.tokens.TokensFragment;

@Subcomponent
public interface ReviewSubcomponent extends AndroidInjector<TokensFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TokensFragment> {

    }
}
