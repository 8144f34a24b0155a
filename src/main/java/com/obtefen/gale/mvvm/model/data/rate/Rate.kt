package com.obtefen.gale.mvvm.model.data.rate

import json.JsonName

data class Rate(

    //id: The ID of the record;
    @JsonName("id") val id: Long,

    //user_id: The ID of the user who submitted the rating;
    @JsonName("user_id")
    val userId: String,

    //question_id: The ID of the question being rated;
    @JsonName("question_id")
    val questionId: String,

    //rate: The rating given by the user
    @JsonName("rate")
    val rate: Int,

    //company_id: the ID of the company;
    @JsonName("company_id")
    val companyId: Int,

    //created_at: when the record was created;
    @JsonName("created_at")
    val createdAt: Int,

    //updated_at: when the record was last updated;
    @JsonName("updated_at")
    val updatedAt: Int,

    //deleted: flag indicating whether the record has been deleted or not.
    @JsonName("deleted")
    val deleted: Int,

)
