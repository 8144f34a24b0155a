/*
 * Packs the patch arguments into one DatingPatchMeReqBody and sends it through
 * authRepository.patchDeslaMe. Each result the flow emits is posted to patchLive. The call
 * suspends until that flow completes, so a launch from the view model stays alive for the whole
 * request.
 */
package app.dating.viewmodel

import app.dating.model.CardFrame
import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import kotlinx.coroutines.flow.collect

/**
 * Results are posted with setValue, so this must run on the main thread. Both callers launch it
 * from viewModelScope, which runs there.
 */
suspend fun DatingAccountViewModel.PatchMySelreDex(
    cardFrame: CardFrame?,
    name: String?,
    lastSeen: Long?,
    selfTags: List<String>?,
    photoUrls: List<String>?,
    workPhoto: String?,
    dailyPhoto: String?,
    hobbyPhoto: String?,
    intro: String?,
    findRelation: String?,
    pet: String?,
    workout: String?,
    smoke: String?,
    drink: String?,
    offDay: String?,
    foodie: String?,
    bloodType: String?,
    minAge: Int?,
    maxAge: Int?,
    distance: Long?,
    jobs: List<String>?
) {
    // Several fields are renamed on the way: photoUrls becomes medias, offDay becomes holiday,
    // distance becomes matchDistance and jobs becomes dislikeJobs. cardFrame is sent as its value,
    // or null when no frame is given.
    authRepository
        .patchDeslaMe(
            DatingPatchMeReqBody(
                updater = DatingPatchMeReqBody.Updater(
                    name = name,
                    birthday = lastSeen,
                    selfTags = selfTags,
                    medias = photoUrls,
                    workPhoto = workPhoto,
                    dailyPhoto = dailyPhoto,
                    hobbyPhoto = hobbyPhoto,
                    cardFrame = cardFrame?.value,
                    intro = intro,
                    findRelation = findRelation,
                    pet = pet,
                    workout = workout,
                    smoke = smoke,
                    drink = drink,
                    holiday = offDay,
                    foodie = foodie,
                    bloodType = bloodType,
                    ageMin = minAge,
                    ageMax = maxAge,
                    matchDistance = distance,
                    dislikeJobs = jobs
                )
            )
        )
        .collect { result ->
            patchLive.setValue(result)
        }
}
