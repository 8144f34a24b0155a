/*
 * Turns a list of applications into request bodies for one application type. It fetches the user
 * id once from the view model in Koin's global context and drops applications with an empty
 * localUri. From each remaining application it takes the id and certificate by its concrete kind,
 * then builds the body with the factory that matches the type.
 */
package com.alsaria.social.mvvm.model.data.specialty

import app.model.application.ApplicationType
import app.model.application.BaseApplication
import app.model.application.EmptyApplication
import org.koin.core.context.GlobalContext
import app.user.UserInfoViewModel

/**
 * With no user details loaded, the user id falls back to an empty string; inside with, this is
 * that id.
 */
fun List<BaseApplication>.toApplicationReqBodies(type: ApplicationType) =
    with(GlobalContext.get().get<UserInfoViewModel>().userDetailInfo?.userId ?: "") {
        // Only applications with a picked local file are sent
        this@toApplicationReqBodies.filter { it.localUri.isNotEmpty() }.map { application ->
            val id = when (application) {
                is EmptyApplication -> ""
                is ApplicationReview -> application.id
                else -> throw NoWhenBranchMatchedException()
            }
            val certificate = when (application) {
                is EmptyApplication -> application.certificate
                is ApplicationReview -> application.certificate
                else -> throw NoWhenBranchMatchedException()
            }
            // Types other than Specialty and Clinic throw NoWhenBranchMatchedException, as do
            // application kinds the branches above do not handle.
            when (type) {
                ApplicationType.Specialty -> ApplicationReqBody.specialityApplication(
                    id,
                    this,
                    certificate
                )
                ApplicationType.Clinic -> ApplicationReqBody.clinicApplication(
                    id,
                    this,
                    certificate
                )
                else -> throw NoWhenBranchMatchedException()
            }

        }
    }
