/*
 * Draws the onboarding progress as one clickable Row: a bar for each page, then the step text. The
 * whole row shares onClick, so a tap on a bar or on the text does the same thing. For example,
 * count 3 and current 1 give two accent bars, one gray bar, and the onboarding_step string
 * formatted with 2 and 3.
 */
package app.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.ui.theme.AccentColor
import app.ui.theme.AppFontFamily
import app.ui.theme.OnboardingTextColor

/**
 * The onboarding's progress: one bar a page, the pages up to [current] in the accent colour, and
 * the step as text ("1 / 2"); a tap moves on like Continue.
 */
@Composable
fun StepIndicator(count: Int, current: Int, modifier: Modifier, onClick: () -> Unit) {
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every bar, the last included, is followed by a 4 dp spacer, which adds to the text's 8
        // dp start padding.
        for (page in 0 until count) {
            // page <= current also colours every earlier page; with current at count or above,
            // every bar is accent.
            Box(
                modifier = Modifier
                    .width(32.dp)
                    .height(4.dp)
                    .background(if (page <= current) AccentColor else Color.LightGray, RoundedCornerShape(2.dp)),
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // current is zero-based, so it is shown plus one. With count 0 no bars are drawn, but the
        // text still shows.
        Text(
            text = stringResource(R.string.onboarding_step, current + 1, count),
            modifier = Modifier.padding(start = 8.dp),
            color = OnboardingTextColor,
            fontSize = 14.sp,
            fontFamily = AppFontFamily,
        )
    }
}
