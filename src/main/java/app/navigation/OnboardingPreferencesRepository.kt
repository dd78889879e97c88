package app.navigation

/** The onboarding flag's repository under the name OnboardingViewModel imports. */
typealias OnboardingPreferencesRepository = app.repository.SettingsRepository
