package store

import android.content.Context

/**
 * Holds the application context for the app's Koin module (app/di7 ContextBinding).
 */
class ContextStore(val context: Context)
