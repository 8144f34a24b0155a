/*
 * Turns a nullable DegreeOption into its localized resource text, passing null through.
 */
package app.labels

import android.content.Context

fun DegreeOption?.toString(context: Context): String? {
    if (this == null) { return null }
    return context.getString(this.stringRes)
}
