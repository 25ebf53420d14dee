/*
 * Reads back the tutorial model, position and version that TutorialStepFragment.newInstance stores
 * in the arguments bundle under the same keys.
 */
package ge.lb.mobilebank.presentation.tutorial.step

import android.os.Bundle
import ge.lb.mobilebank.data.models.business.tutorial.TutorialModel

class TutorialStepArgs {
    fun argumentsOf(fragment: TutorialStepFragment): Bundle =
        fragment.requireArguments()

    /**
     * Throws a NullPointerException if no parcelable is stored under this key.
     */
    fun getTutorial(bundle: Bundle): TutorialModel = bundle.getParcelable("KEY_TUTORIAL")!!

    fun getPosition(bundle: Bundle): Int = bundle.getInt("KEY_TUTORIAL_POSITION")
    fun getVersion(bundle: Bundle): Int = bundle.getInt("KEY_VERSION")
}
