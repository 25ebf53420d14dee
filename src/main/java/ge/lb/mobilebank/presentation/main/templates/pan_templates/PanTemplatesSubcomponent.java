/*
 * Declares an AndroidInjector for P2PAddCardFragment, together with a nested
 * AndroidInjector.Factory subtype that creates such injectors.
 */
package ge.lb.mobilebank.presentation.main.templates.pan_templates;

import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.main.addcard.P2PAddCardFragment;

public interface PanTemplatesSubcomponent extends AndroidInjector<P2PAddCardFragment> {

    interface PanTemplatesSubcomponentBuilder
            extends AndroidInjector.Factory<P2PAddCardFragment> {
    }

}
