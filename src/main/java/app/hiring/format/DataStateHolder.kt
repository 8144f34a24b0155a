package app.hiring.format

import app.labels.DataState

/**
 * A résumé list item that carries its pending backend action.
 */
interface DataStateHolder {
    val dataState: DataState
}
