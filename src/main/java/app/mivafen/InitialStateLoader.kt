/*
 * Feeds the feature repository's loaded flow into StateUpdateBlock; collectLatest cancels work on
 * a value once a newer one arrives.
 */
package app.mivafen

import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collectLatest

class InitialStateLoader(private val viewModel: MivaFenViewModel) {
    suspend fun run() {
        viewModel.featureRepository.load()
            .buffer()
            .collectLatest(StateUpdateBlock(viewModel))
    }
}
