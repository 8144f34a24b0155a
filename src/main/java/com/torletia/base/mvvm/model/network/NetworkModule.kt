/*
 * Assembles the app's HTTP stack: a Moshi builder with a lenient Gender adapter, an OkHttp client
 * with fixed timeouts and logging, and a Retrofit instance joining the two. Callers build the
 * Moshi from defaultMoshiBuilder(), create the client with httpClient, then pass both to retrofit.
 */
package com.torletia.base.mvvm.model.network

import android.content.Context
import app.network.adapter.ResultCallAdapterFactory
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import interceptor.ContextInterceptor
import app.model.Gender
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Gender adapter is added before KotlinJsonAdapterFactory, so it is consulted first for Gender
 * values.
 */
fun defaultMoshiBuilder(): Moshi.Builder {
    return Moshi.Builder()
        .add(object: JsonAdapter<Gender>() {
            @FromJson
            override fun fromJson(reader: JsonReader): Gender? {
                // nextNull consumes the null token so the reader advances; the result is then
                // null.
                return if (reader.peek() == JsonReader.Token.NULL) {
                    reader.nextNull()
                } else {
                    reader.nextString().let {
                        try {
                            // Matching ignores case, so "FEMALE" and "female" map to the same
                            // entry; an unmatched string yields Female rather than failing.
                            Gender.values().firstOrNull { value ->
                                value.value.lowercase() == it.lowercase()
                            } ?: Gender.Female
                        } catch (e1: Exception) {
                            Gender.Female
                        }
                    }
                }
            }

            @ToJson
            override fun toJson(writer: JsonWriter, value: Gender?) {
                // Writes the entry's underlying value, choosing the writer overload by runtime
                // type; any other type is written as null.
                val value = value?.value
                if (value == null) {
                    writer.nullValue()
                } else when (value) {
                    is String -> writer.value(value)
                    is Boolean -> writer.value(value as Boolean)
                    is Double -> writer.value(value as Double)
                    is Int -> writer.value(value as Int)
                    is Long -> writer.value(value as Long)
                    is Number -> writer.value(value as Number)
                    else -> writer.nullValue()
                }
            }
        })
        .addLast(KotlinJsonAdapterFactory())
}

fun httpClient(context: Context, logEnabled: Boolean): OkHttpClient {
    return OkHttpClient.Builder().apply {
        connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
        readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.MILLISECONDS)
        writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
        // Zero idle connections are kept, so a connection is not reused once it goes idle.
        connectionPool(ConnectionPool(0, 5, TimeUnit.MINUTES))
        // Restricts the client to HTTP/1.1.
        protocols(listOf(Protocol.HTTP_1_1))
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = if (logEnabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        addInterceptor(loggingInterceptor)
        // Application interceptors run in the order added, so the logger sees each request before
        // ContextInterceptor handles it.
        addInterceptor(ContextInterceptor(context))
    }.build()
}

fun retrofit(
    factory: Moshi,
    client: OkHttpClient
): Retrofit {
    return Retrofit.Builder()
        .baseUrl("https://www.google.com")
        .addCallAdapterFactory(ResultCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(factory))
        .client(client)
        .build()
}

/**
 * Each timeout is 30,000 ms, that is 30 seconds.
 */
private const val DEFAULT_CONNECT_TIMEOUT = 30_000L
private const val DEFAULT_READ_TIMEOUT = 30_000L
private const val DEFAULT_WRITE_TIMEOUT = 30_000L
