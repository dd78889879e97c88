package app.pager

/**
 * The onboarding's pages, as PlatformLocalFactory counts them. OnboardingKt.kt declares this same
 * list; this file goes once OnboardingKt.kt builds.
 */
val steps: List<CameraStatus> = listOf(CameraStatus(2131165336, 2131755197), CameraStatus(2131165337, 2131755198))
