/*
 * Shows onboarding as a two-page horizontal pager whose page follows the step held in
 * OnboardingViewModel, not user swipes. Each page is a cropped full-screen image with a title over
 * its bottom, and the step indicator and continue button both call onNextStep. The screen collects
 * the view model's events: a review request launches the review and asks the view model to finish,
 * which then emits the event that opens the main screen or calls onContinueFree.
 */
@file:JvmName("OnboardingKt")

package app.pager

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R
import app.review.ReviewLauncher
import app.routing.Navigator
import app.ui.theme.AppFontFamily
import app.ui.theme.OnboardingTextColor
import app.ui.features.PrimaryButton

/**
 * Index 0 is the level page and index 1 the laser page, and the pager's page count is this list's
 * size.
 */
val steps: List<CameraStatus> = listOf(
    CameraStatus(R.drawable.onboarding_level, R.string.onboarding_title_level),
    CameraStatus(R.drawable.onboarding_laser, R.string.onboarding_title_laser)
)

@Composable
fun PageContent(step: CameraStatus) {
    // Capitalize the first letter of every word
    val text = Regex("\\b\\w").replace(stringResource(step.textRes).lowercase()) { it.value.uppercase() }

    Box {
        Image(
            painter = painterResource(step.imageRes),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        // Both this title and the continue button are placed inside the system bar insets, the
        // title 120 dp from the bottom and the button 32 dp.
        Text(
            text = text,
            modifier = Modifier
                .systemBarsPadding()
                .align(Alignment.BottomCenter)
                .padding(start = 32.dp, end = 32.dp, bottom = 120.dp),
            color = OnboardingTextColor,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily,
            textAlign = TextAlign.Center
        )
    }
}

/** [PageContent] in the shape the restart and pager lambdas call it; [compositionTag] is the changed flags. */
@Composable
fun PageContent(step: CameraStatus, composer: Composer, compositionTag: Int) = PageContent(step)

@Composable
fun OnboardingScreen(
    navigator: Navigator?,
    onContinueFree: () -> Any?,
    viewModel: OnboardingViewModel = hiltViewModel()
) {
    val activity = LocalActivity.current
    val pagerState = rememberPagerState(pageCount = { steps.size })
    // Without an activity this stays null, so the review is skipped but onboarding still
    // completes.
    val reviewLauncher = remember { activity?.let { ReviewLauncher(it) } }

    // Jumps without animation on first composition, so a view model that already holds step 1
    // opens on page 1.
    LaunchedEffect(Unit) {
        pagerState.scrollToPage(viewModel.state.value.step)
    }
    // Restarts on each step change; pressing continue on step 0 sets step 1 and the pager slides
    // to page 1.
    LaunchedEffect(viewModel.state.value.step) {
        pagerState.animateScrollToPage(viewModel.state.value.step)
    }
    LaunchedEffect(Unit) {
        // Events have no replay, so one emitted while this is not collecting is lost.
        viewModel.events.collect { event ->
            when (event) {
                RequestReview -> {
                    reviewLauncher?.requestReview()
                    // completeOnboarding emits from its own coroutine, so this handler returns
                    // before the same collector receives the finished event.
                    viewModel.completeOnboarding()
                }
                OnboardingFinishedSubscribed -> navigator?.openMain()
                OnboardingFinishedFree -> onContinueFree()
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // With swiping off, pages change only through the step state.
        HorizontalPager(state = pagerState, userScrollEnabled = false) { page ->
            PageContent(steps[page])
        }
        Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
            StepIndicator(
                steps.size,
                viewModel.state.value.step,
                Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                viewModel::onNextStep
            )
            PrimaryButton(
                stringResource(R.string.continue_),
                viewModel::onNextStep,
                Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 32.dp, bottom = 32.dp)
            )
        }
    }
}
