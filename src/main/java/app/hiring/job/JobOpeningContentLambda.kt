/*
 * Supplies the fragment's analytics object as the composition local hiringAnalyticsCenter, then
 * renders the job opening content lambda beneath it.
 */
package app.hiring.job

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import hiring2.HiringProviders

@Composable
internal fun JobOpeningContentLambda(fragment: JobOpeningFragment) {
    CompositionLocalProvider(
        HiringProviders.hiringAnalyticsCenter provides fragment.contentViewModel,
        content = JobOpeningLambdas.jobOpeningLambda
    )
}
