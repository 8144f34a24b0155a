/*
 * Turns a nullable DegreeType into its localized resource text, passing null through.
 */
package app.labels

import android.content.Context

fun DegreeType?.toString(context: Context): String? {
    if (this == null) { return null }
    else return context.getString(this.stringRes)
}
