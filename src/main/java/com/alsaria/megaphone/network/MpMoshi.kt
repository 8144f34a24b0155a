package com.alsaria.megaphone.network

import app.chat.adapter.MegaphoneMessageAdapters
import app.chat.messages.ApiValueEnum
import app.model2.MessageType
import com.alsaria.megaphone.network.adapter.LocalDateTimeAdapter
import com.alsaria.auth.network.enumJsonAdapters
import com.obtefen.gale.network.adapter.AgeAdapter
import com.squareup.moshi.Moshi
import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.torletia.base.mvvm.model.network.valueEnumJsonAdapterFactory
import jsonadapters.PrimaryMoshiAdapter
import jsonadapters.SecondaryMoshiAdapter

/**
 * Moshi for the megaphone APIs: message types and currencies by their raw values, times as
 * ISO-8601, and messages decoded to their subtype by "type". The core module's Retrofit, built
 * on it, is the one that stands in the app's global Koin (KoinStartup loads it last), so it also
 * reads the account models' enums (review status, card colour, ...) as the auth adapters do,
 * and the company survey's questions and answers and the rating comments' age ranges as the
 * app's own Retrofit does.
 */
fun mpMoshi(): Moshi = defaultMoshiBuilder()
    .add(MessageType::class.java, MpEnumJsonAdapter())
    .add(ApiValueEnum::class.java, MpMoshiEnumAdapter())
    .add(LocalDateTimeAdapter())
    .add(MegaphoneMessageAdapters.messageAdapter)
    .apply { enumJsonAdapters.forEach { add(it) } }
    // Several of those are declared for Enum<*>, a type no field has: the value enums they stand
    // for (a dating profile's pet, smoking, ...) and the others are read by value here.
    .add(valueEnumJsonAdapterFactory)
    .add(PrimaryMoshiAdapter)
    .add(SecondaryMoshiAdapter)
    .add(AgeAdapter())
    .build()
