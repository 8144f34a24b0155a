package app.dating.viewmodel

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel

/**
 * What the dating filter sheet has picked: gender, distance, age range and the jobs to show.
 */
class DatingFilterViewModel : BaseViewModel() {

    val gender = MutableLiveData<Gender>()
    val distance = MutableLiveData<Distance>()
    val ageRange = MutableLiveData<Pair<Age, Age>>()

    // Job value -> selected
    val jobSelection = mutableMapOf<String, Boolean>()

    enum class Gender {
        Male,
        Female,
        Anyone
    }

    data class Distance(val meters: Long)

    data class Age(val years: Int)
}
