package com.obtefen.gale.mvvm.model.data.rate

import com.squareup.moshi.Json as JsonName

data class Rate(

    //id: The ID of the record;
    @JsonName(name = "id") val id: Long,

    //user_id: The ID of the user who submitted the rating;
    @JsonName(name = "user_id")
    val userId: String,

    //question_id: The ID of the question being rated;
    @JsonName(name = "question_id")
    val questionId: String,

    //rate: The rating given by the user
    @JsonName(name = "rate")
    val rate: Int,

    //company_id: the ID of the company;
    @JsonName(name = "company_id")
    val companyId: Int,

    //created_at: when the record was created;
    @JsonName(name = "created_at")
    val createdAt: Int,

    //updated_at: when the record was last updated;
    @JsonName(name = "updated_at")
    val updatedAt: Int,

    //deleted: flag indicating whether the record has been deleted or not.
    @JsonName(name = "deleted")
    val deleted: Int,

)
