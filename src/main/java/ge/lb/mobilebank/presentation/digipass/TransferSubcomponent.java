/*
 * Declares the injector for LanguageFragment; its nested Factory lets the parent graph create one
 * such injector per fragment instance.
 */
package ge.lb.mobilebank.presentation.digipass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import app.feature.state.LanguageFragment;

@Subcomponent
public interface TransferSubcomponent extends AndroidInjector<LanguageFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LanguageFragment> {

    }
}
