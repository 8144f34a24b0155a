/*
 * Moshi-mapped JSON shape: a "data" list of keyed tag groups, each listing tags with a key and
 * display name.
 */
package com.obtefen.desla.mvvm.model.data

import com.squareup.moshi.Json as JsonName

data class DatingTagData(
    @JsonName(name = "data")
    val data: List<TagType>
) {
    /**
     * Nested, not inner, so a Tag can be built without any TagType instance.
     */
    data class TagType(
        @JsonName(name = "key")
        val key: String,

        @JsonName(name = "items")
        val items: List<Tag>
    ) {
        data class Tag(
            @JsonName(name = "key")
            val key: String,

            @JsonName(name = "displayName")
            val displayName: String
        )
    }
}
