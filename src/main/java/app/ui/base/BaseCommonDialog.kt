package app.ui.base

/**
 * The common dialogs' base name. Only its kinds are read: MissionIntroDialog (a common dialog that
 * hides its title, see KoinCommonDialog.shouldShowTitle) loads DialogType's values.
 */
abstract class BaseCommonDialog {

    /** Whether a common dialog shows its title. */
    enum class DialogType {
        WithTitle,
        WithoutTitle
    }
}
