package ge.lb.mobilebank.presentation.digipass;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ge.lb.mobilebank.presentation.digipass.presenter.RalriVelFragment;

/**
 * Subcomponent that injects a RalriVelFragment; the name does not match the type it injects.
 */
@Subcomponent
public interface RalriVelActivitySubcomponent extends AndroidInjector<RalriVelFragment> {

    /**
     * Factory the parent binds so dispatching can create this subcomponent per fragment.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RalriVelFragment> {
    }
}
