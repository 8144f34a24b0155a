package app.dating.viewmodel

import com.alsaria.auth.model.data.desla.DatingPatchMeReqBody
import kotlinx.coroutines.flow.collect

/**
 * Builds a single patch from the given arguments and forwards each one as it is, so null stays
 * null. Suspends until the repository flow completes.
 */
suspend fun DatingAccountViewModel.PatchMySelreDex(
    cardFrame: CardFrame?,
    name: String?,
    birthYear: Long?,
    interests: List<String>?,
    tags: List<String>?,
    bio: String?,
    jobTitle: String?,
    company: String?,
    school: String?,
    hometown: String?,
    nationality: String?,
    religion: String?,
    smoking: String?,
    drinking: String?,
    height: String?,
    weight: String?,
    hobby: String?,
    pet: String?,
    minAge: Int?,
    maxAge: Int?,
    distance: Long?,
    photoTags: List<String>?
) {
    // Some names change on the way into the request: interests becomes interestedIn and distance
    // becomes maxDist. Each emitted result is handed to patchLive in order.
    authRepository
        .patchDeslaMe(
            DatingPatchMeReqBody(
                updater = DatingPatchMeReqBody.Updater(
                    name = name,
                    birthYear = birthYear,
                    interestedIn = interests,
                    tags = tags,
                    bio = bio,
                    jobTitle = jobTitle,
                    company = company,
                    cardFrame = cardFrame?.value,
                    school = school,
                    hometown = hometown,
                    nationality = nationality,
                    religion = religion,
                    smoking = smoking,
                    drinking = drinking,
                    height = height,
                    weight = weight,
                    hobby = hobby,
                    pet = pet,
                    minAge = minAge,
                    maxAge = maxAge,
                    maxDist = distance,
                    photoTags = photoTags
                )
            )
        )
        .collect { result ->
            patchLive.j(result)
        }
}
