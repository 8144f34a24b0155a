package com.alsaria.social.mvvm.model.data.specialty

/**
 * ApplicationReview extends the sealed BaseApplication, so it is declared beside it; the
 * specialty model files keep naming it here.
 */
typealias ApplicationReview = app.model.application.ApplicationReview
