/*
 * Wraps Navigator.refresh() as a no-argument callback that forwards each call directly.
 */
package app.resume.ui

import app.navigation5.Navigator

public final class RefreshAction : () -> Unit {
    private final val refresher: Navigator
    public constructor(refresher: Navigator) {
        this.refresher = refresher
    }

    public override operator fun invoke() {
        this.refresher.refresh()
    }

}
