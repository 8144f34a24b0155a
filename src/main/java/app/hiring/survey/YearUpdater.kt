package app.hiring.survey

import hiring.viewmodel.ContactViewModel

/**
 * Updates the selected year on the [hiring.viewmodel.ContactViewModel].
 *
 * @param yearState view model whose year is updated.
 * @return a one-arg action setting the selected year.
 */
fun yearUpdater(yearState: ContactViewModel): (String) -> Unit =
    yearState::updateYear
