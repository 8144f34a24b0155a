package com.alsaria.auth.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import ui.state.ValueHolder
import app.model.Gender as UserGender
import kotlin.reflect.KClass
import app.labels.OnboardTime

/**
 * Converts between JSON primitives and UserGender constants by way of the raw value each constant
 * exposes as a ValueHolder; reading matches a JSON string against those values ignoring case, and
 * writing emits the held value as the matching JSON primitive.
 */
class EnumJsonAdapter : JsonAdapter<Enum<*>>() {
    @FromJson
    override fun fromJson(reader: JsonReader): Enum<*>? {
        // A JSON null has to be consumed with nextNull before returning, otherwise the reader
        // stays on that token and the next read by the enclosing adapter would start at the wrong
        // place.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // Type of the raw value the enum entries are serialized as
        val valueClass: KClass<*> = String::class
        // valueClass picks the JsonReader method that consumes the token, and the as? String cast
        // keeps the result only when it is a String; any other result leaves json null, so the let
        // block below is skipped and fromJson returns null.
        val json =
            when (valueClass) {
                String::class -> reader.nextString()
                Int::class -> reader.nextInt()
                Long::class -> reader.nextLong()
                Double::class -> reader.nextDouble()
                Boolean::class -> reader.nextBoolean()
                else -> reader.nextString()
            } as? String

        return json?.let {
            try {
                when (valueClass) {
                    // Comparison ignores case, so "MALE", "Male" and "male" all match a constant
                    // whose value is "male"; find returns the first match in declaration order, so
                    // if two values differ only in case the earlier constant wins, and no match
                    // yields null.
                    String::class -> UserGender.values().find {
                        (it.value as String).lowercase() == json.lowercase()
                    }
                    // These branches compare the held value to the JSON string with ==, so they
                    // match only a constant whose value is that same String.
                    Boolean::class -> UserGender.values().find { it.value == json }
                    Double::class -> UserGender.values().find { it.value == json }
                    Int::class -> UserGender.values().find { it.value == json }
                    Long::class -> UserGender.values().find { it.value == json }
                    else -> throw UnsupportedOperationException(
                        "Unsupported value type: ${json.javaClass.name}"
                    )
                }
            } catch (e: Exception) {
                // Any exception raised while matching, including a ClassCastException from a value
                // that is not a String, is turned into null instead of being thrown to the caller,
                // so an unrecognised value deserialises as null.
                null
            }
        }
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: Enum<*>?) {
        // The non-null cast to ValueHolder throws ClassCastException for an enum that does not
        // implement it; a null enum, or a holder whose value is null, is written as JSON null.
        when (val rawValue = (value as ValueHolder<*>?)?.value) {
            // Int, Long and Double are tested before the general Number case so each goes to its
            // own writer overload; a value of any other type, neither primitive nor Number, is
            // written as null rather than failing.
            null -> writer.nullValue()
            is String -> writer.value(rawValue)
            is Boolean -> writer.value(rawValue as Boolean?)
            is Double -> writer.value(rawValue)
            is Int -> writer.value(rawValue as Number)
            is Long -> writer.value(rawValue)
            is Number -> writer.value(rawValue)
            else -> writer.nullValue()
        }
    }
}

/**
 * Same contract as EnumJsonAdapter but for OnboardTime constants: the outer if chain chooses which
 * JsonReader method consumes the token from valueClass, and the when inside each branch chooses
 * how the value read is compared with each constant's held value.
 */
internal class OnboardTimeJsonAdapter : JsonAdapter<Enum<*>>() {
	@FromJson
	override fun fromJson(reader: JsonReader): Enum<*>? {
		// Consumes an explicit JSON null so the reader moves past it before null is returned.
		if (reader.peek() == JsonReader.Token.NULL) {
			reader.nextNull<Unit>()
			return null
		}
		// Type of the value backing each OnboardTime constant
		val valueClass: KClass<*> = String::class
		// With valueClass set to String::class this branch is the one taken, and the token is read
		// as a string before any constant is checked.
		if (valueClass == String::class) {
			// The read happens outside the try below, so a token nextString cannot read, such as
			// an object or array, throws out of fromJson rather than returning null.
			val string = reader.nextString() as? String
			if (string == null) {
				return null
			}
			try {
				when (valueClass) {
					String::class -> {
						// Scans constants in declaration order and returns the first whose value
						// equals the input ignoring case; for example an input of "ABC" matches a
						// value of "abc", and if the loop ends without a match the method returns
						// null.
						for (v in OnboardTime.values()) {
							// A constant whose value is not a String throws ClassCastException
							// here, which the catch below turns into a null result for the whole
							// call.
							val castedValue = v.value as String
							if (castedValue.lowercase() == string.lowercase()) {
								return v
							}
						}
						return null
					}
					Boolean::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					Double::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					Int::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					Long::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					else -> throw UnsupportedOperationException("Unsupported value type: ${string::class.java.name}")
				}
			} catch(e: Exception) {
				return null
			}
		} else if (valueClass == Int::class) {
			// This and each later branch repeat the String branch, differing only in the
			// JsonReader method used to consume the token before the same when-based comparison.
			val int = reader.nextInt() as? String
			if (int == null) {
				return null
			}
			try {
				when (valueClass) {
					String::class -> {
						for (v in OnboardTime.values()) {
							val castedValue = v.value as String
							if (castedValue.lowercase() == int.lowercase()) {
								return v
							}
						}
						return null
					}
					Boolean::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == int) {
								return v
							}
						}
						return null
					}
					Double::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == int) {
								return v
							}
						}
						return null
					}
					Int::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == int) {
								return v
							}
						}
						return null
					}
					Long::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == int) {
								return v
							}
						}
						return null
					}
					else -> throw UnsupportedOperationException("Unsupported value type: ${int::class.java.name}")
				}
			} catch(e: Exception) {
				return null
			}
		} else if (valueClass == Long::class) {
			val long = reader.nextLong() as? String
			if (long == null) {
				return null
			}
			try {
				when (valueClass) {
					String::class -> {
						for (v in OnboardTime.values()) {
							val castedValue = v.value as String
							if (castedValue.lowercase() == long.lowercase()) {
								return v
							}
						}
						return null
					}
					Boolean::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == long) {
								return v
							}
						}
						return null
					}
					Double::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == long) {
								return v
							}
						}
						return null
					}
					Int::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == long) {
								return v
							}
						}
						return null
					}
					Long::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == long) {
								return v
							}
						}
						return null
					}
					else -> throw UnsupportedOperationException("Unsupported value type: ${long::class.java.name}")
				}
			} catch(e: Exception) {
				return null
			}
		} else if (valueClass == Double::class) {
			val double = reader.nextDouble() as? String
			if (double == null) {
				return null
			}
			try {
				when (valueClass) {
					String::class -> {
						for (v in OnboardTime.values()) {
							val castedValue = v.value as String
							if (castedValue.lowercase() == double.lowercase()) {
								return v
							}
						}
						return null
					}
					Boolean::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == double) {
								return v
							}
						}
						return null
					}
					Double::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == double) {
								return v
							}
						}
						return null
					}
					Int::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == double) {
								return v
							}
						}
						return null
					}
					Long::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == double) {
								return v
							}
						}
						return null
					}
					else -> throw UnsupportedOperationException("Unsupported value type: ${double::class.java.name}")
				}
			} catch(e: Exception) {
				return null
			}
		} else if (valueClass == Boolean::class) {
			val boolean = reader.nextBoolean() as? String
			if (boolean == null) {
				return null
			}
			try {
				when (valueClass) {
					String::class -> {
						for (v in OnboardTime.values()) {
							val castedValue = v.value as String
							if (castedValue.lowercase() == boolean.lowercase()) {
								return v
							}
						}
						return null
					}
					Boolean::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == boolean) {
								return v
							}
						}
						return null
					}
					Double::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == boolean) {
								return v
							}
						}
						return null
					}
					Int::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == boolean) {
								return v
							}
						}
						return null
					}
					Long::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == boolean) {
								return v
							}
						}
						return null
					}
					else -> throw UnsupportedOperationException("Unsupported value type: ${boolean::class.java.name}")
				}
			} catch(e: Exception) {
				return null
			}
		} else {
			// Fallback for any other valueClass: reads the token as a string and matches it the
			// same way as the String branch.
			val string = reader.nextString() as? String
			if (string == null) {
				return null
			}
			try {
				when (valueClass) {
					String::class -> {
						for (v in OnboardTime.values()) {
							val castedValue = v.value as String
							if (castedValue.lowercase() == string.lowercase()) {
								return v
							}
						}
						return null
					}
					Boolean::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					Double::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					Int::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					Long::class -> {
						for (v in OnboardTime.values()) {
							if (v.value == string) {
								return v
							}
						}
						return null
					}
					else -> throw UnsupportedOperationException("Unsupported value type: ${string::class.java.name}")
				}
			} catch(e: Exception) {
				// Any exception during matching, such as a failed cast, ends the read with null
				// instead of propagating.
				return null
			}
		}
	}

	@ToJson
	override fun toJson(writer: JsonWriter, value: Enum<*>?) {
		// Non-null enums must implement ValueHolder or this cast throws; a null enum and a null
		// held value both reach the nullValue call below.
		val castedValue = (value as ValueHolder<*>?)?.value
		if (castedValue == null) {
			writer.nullValue()
		} else if (castedValue is String) {
			writer.value(castedValue as String)
		} else if (castedValue is Boolean) {
			writer.value(castedValue as Boolean?)
		} else if (castedValue is Double) {
			writer.value(castedValue as Double)
		} else if (castedValue is Int) {
			writer.value(castedValue as Int)
		} else if (castedValue is Long) {
			writer.value(castedValue as Long)
		} else if (castedValue is Number) {
			writer.value(castedValue as Number)
		} else {
			// A held value that is neither a String, Boolean nor Number is written as JSON null.
			writer.nullValue()
		}
	}
}
