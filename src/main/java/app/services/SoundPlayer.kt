/*
 * Plays a short proportional beep, 80 ms at volume 80, on the given stream; the ToneGenerator is
 * made on the first play and reused after that.
 */
package app.services

import android.content.Context
import android.media.ToneGenerator

/** A short beep on the audio stream [streamType]. */
class SoundPlayer(private val context: Context, private val streamType: Int) {
    private val tones by lazy { ToneGenerator(streamType, VOLUME) }

    fun play() {
        tones.startTone(ToneGenerator.TONE_PROP_BEEP, DURATION_MS)
    }

    private companion object {
        const val VOLUME = 80
        const val DURATION_MS = 80
    }
}
