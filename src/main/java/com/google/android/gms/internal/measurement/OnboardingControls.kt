package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.pager.StepIndicator
import app.ui.features.PrimaryButton

/** The onboarding's step indicator under its R8 name: StepIndicator. */
@Composable
fun h(count: Int, current: Int, modifier: Modifier, onClick: () -> Unit) = StepIndicator(count, current, modifier, onClick)

/** The onboarding's continue button under its R8 name: the primary button. */
@Composable
fun b(text: String, onClick: () -> Unit, modifier: Modifier) = PrimaryButton(text, onClick, modifier)
