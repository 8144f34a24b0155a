package jsonadapters

import com.obtefen.gale.mvvm.model.data.rate.Answer
import com.obtefen.gale.mvvm.model.data.rate.ChoiceAnswer
import com.obtefen.gale.mvvm.model.data.rate.ChoiceQuestion
import com.obtefen.gale.mvvm.model.data.rate.CommentAnswer
import com.obtefen.gale.mvvm.model.data.rate.CommentQuestion
import com.obtefen.gale.mvvm.model.data.rate.Question
import com.obtefen.gale.mvvm.model.data.rate.ScoreAnswer
import com.obtefen.gale.mvvm.model.data.rate.ScoreQuestion
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import rating.AnswerType

/**
 * The company survey's questions, each read as its subtype by "question_type".
 */
val PrimaryMoshiAdapter: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(Question::class.java, "question_type")
    .withSubtype(ChoiceQuestion::class.java, AnswerType.Choice.value)
    .withSubtype(ScoreQuestion::class.java, AnswerType.Score.value)
    .withSubtype(CommentQuestion::class.java, AnswerType.Comment.value)

/**
 * The survey's answers: each is written with its "question_type" before its own fields.
 */
val SecondaryMoshiAdapter: JsonAdapter.Factory = PolymorphicJsonAdapterFactory.of(Answer::class.java, "question_type")
    .withSubtype(ChoiceAnswer::class.java, AnswerType.Choice.value)
    .withSubtype(ScoreAnswer::class.java, AnswerType.Score.value)
    .withSubtype(CommentAnswer::class.java, AnswerType.Comment.value)
