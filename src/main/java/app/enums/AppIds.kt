/*
 * Extension properties give each AppContext its own id string for five features (desla, hiring,
 * meetup, mp and shop). Each getter is a when with no else branch, so a new AppContext value must
 * get a branch in every getter before the code compiles.
 */
package app.enums

import config.AppContext

// ---------- DESLA ----------
val AppContext.deslaAppId: String
    get() = when (this) {
        AppContext.Apen -> "YOUR_APP_ID_1"
        AppContext.Nstation -> "YOUR_APP_ID_2"
        AppContext.Phar -> "YOUR_APP_ID_3"
    }

// ---------- HIRING ----------
val AppContext.hiringAppId: String
    get() = when (this) {
        AppContext.Apen -> "YOUR_APP_ID_4"
        AppContext.Nstation -> "YOUR_APP_ID_5"
        AppContext.Phar -> "YOUR_APP_ID_6"
    }

// ---------- MEETUP ----------
val AppContext.meetupAppId: String
    get() = when (this) {
        AppContext.Apen -> "YOUR_APP_ID_7"
        // Nstation and Phar return the same strings here as in hiringAppId.
        AppContext.Nstation -> "YOUR_APP_ID_5"
        AppContext.Phar -> "YOUR_APP_ID_6"
    }

// ---------- MP ----------
val AppContext.mpAppId: String
    get() = when (this) {
        AppContext.Apen -> "YOUR_APP_ID_1"
        AppContext.Nstation -> "YOUR_APP_ID_8"
        AppContext.Phar -> "YOUR_APP_ID_9"
    }

// ---------- SHOP ----------
val AppContext.shopAppId: String
    get() = when (this) {
        AppContext.Apen -> "YOUR_APP_ID_10"
        AppContext.Nstation -> "YOUR_APP_ID_11"
        AppContext.Phar -> "YOUR_APP_ID_12"
    }
