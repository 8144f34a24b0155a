package app.dating

/**
 * Actions of the dating photo grid: remove a photo, or pick a new one from the empty cell.
 */
interface PhotoListener {

    fun onRemovePhoto(index: Int, uri: String)

    fun launchImagePicker()
}
