/*
 * Builds display strings for a language entry: certificate text and one line summarizing the
 * proficiency levels for four skills.
 */
package app.hiring.format

import android.content.Context
import com.alsaria.auth.model.data.hiring.Language
import com.obtefen.gale.R

/**
 * Null without a certificate name; with a score it gives "name | score", otherwise the name alone.
 */
fun Language.formatCertificateString(): String? = this.certificateName?.let {
    if (this.testScore != null) {
        this.certificateName.orEmpty() + " | " + this.testScore.orEmpty()
    } else {
        certificateName
    }
}

/**
 * Joins listening, speaking, reading and writing in that order, each as localized label, hyphen
 * and localized level, separated by full-width bars.
 */
fun Language.formatLanguageProficiencyString(context: Context) =
    context.getString(R.string.language_listening) + "-" + context.getString(
        this.listeningLevel.stringRes
    ) + "｜" + context.getString(R.string.language_speaking) + "-" + context.getString(
        this.speakingLevel.stringRes
    ) + "｜" + context.getString(R.string.language_reading) + "-" + context.getString(
        this.readingLevel.stringRes
    ) + "｜" + context.getString(R.string.language_writing) + "-" + context.getString(
        this.writingLevel.stringRes
    )
