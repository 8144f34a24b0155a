package hd

/** The playlist row's view type, which `app.worker.DispatchRunnable` reads in its playlist branch. */
object PlaylistViewHolder {
    const val VIEW_TYPE = 0
}
