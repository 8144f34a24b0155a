/*
 * On each invoke, builds a fresh list that keeps the work experiences in their original order and
 * leaves out those marked DataState.Delete.
 */
package app.resume.ui

import com.alsaria.auth.model.data.hiring.WorkExperience
import app.labels.DataState

internal class ActiveWorkExperiences(
    private val workExperiences: List<WorkExperience>,
) : () -> List<WorkExperience> {
    override fun invoke(): List<WorkExperience> = buildList<WorkExperience> {
        for (experience in workExperiences) {
            if (experience.dataState != DataState.Delete) add(experience)
        }
    }
}
