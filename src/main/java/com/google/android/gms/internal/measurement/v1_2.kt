package com.google.android.gms.internal.measurement

/** Composables R8 merged under this name. */
object v1_2
