package app.combinator

import androidx.compose.ui.Modifier

/** The element type of a [Modifier] chain as the Java restart lambdas name it; every [Element] is one. */
interface TransformElement : Modifier
