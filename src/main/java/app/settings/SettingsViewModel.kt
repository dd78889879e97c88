package app.settings

/** The loading screen's view model under the name DI builds it by. */
typealias SettingsViewModel = app.theme.ThemeViewModel
