package app.navigation

/** The repository that keeps whether the onboarding is completed. */
typealias OnboardingPreferencesRepository = app.repository.SettingsRepository
