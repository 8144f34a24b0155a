/*
 * Wraps two remote character calls in requestFlow blocks, unwrapping each response before handing
 * a result to callOnSuccess; a successful update also publishes CharacterUpdatedEvent first.
 */
package com.alsaria.auth.model.repo

import app.social.base.SocialAnalyticBase
import com.alsaria.auth.model.datasource.CharacterRemoteDataSource
import com.alsaria.social.mvvm.model.data.character.GetMyCharacterUpdateReviewStatusResBody
import com.alsaria.social.mvvm.model.data.character.UpdateMyCharacterReqBody
import event.CharacterUpdatedEvent
import event.FlowEventBus
import app.extension.unwrapOrThrow

class CharacterRepository(
    private val remote: CharacterRemoteDataSource,
) : SocialAnalyticBase() {

    fun getMyCharacterUpdateReviewStatus() = requestFlow {
        val data: GetMyCharacterUpdateReviewStatusResBody = remote.getMyCharacterUpdateReviewStatus().unwrapOrThrow()

        callOnSuccess(data)
    }

    fun updateMyCharacter(body: UpdateMyCharacterReqBody) = requestFlow {
        // If unwrapOrThrow throws, the event and callOnSuccess below are never reached.
        remote.updateMyCharacter(body).unwrapOrThrow()

        // The unwrapped update result is discarded, so callOnSuccess receives Unit.
        val data = Unit

        // Notify listeners that the character was changed
        FlowEventBus.publish(CharacterUpdatedEvent)

        callOnSuccess(data)
    }

}
