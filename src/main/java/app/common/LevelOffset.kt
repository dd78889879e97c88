package app.common

import androidx.compose.runtime.mutableStateOf

/** A level's offset, kept up to date by the collector of its source. */
class LevelOffset {
    /**
     * Compose state, so anything that reads it in composition recomposes when the collector
     * writes; it starts at 0.
     */
    val offset = mutableStateOf(0f)
}
