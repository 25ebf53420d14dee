package ge.lb.mobilebank.presentation.main.cars.penalties

import android.os.Bundle

class PenaltiesArgs
{
    fun provideBundle(fragment: PenaltiesFragment): Bundle
    {
        val bundle = fragment.requireArguments()
        return bundle
    }

    fun provideCarId(bundle: Bundle): Int
    {
        // Returns 0 if the key is missing.
        return bundle.getInt("key_car_id")
    }

    fun providePenalties(bundle: Bundle): List<Int>
    {
        // A missing array yields an empty list, so no requests are made.
        return bundle.getIntArray("key_penalties") ?.toList().orEmpty()
    }
}
