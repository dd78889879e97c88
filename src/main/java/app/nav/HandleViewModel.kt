/*
 * Exposes a SavedStateHandle through a ViewModel that holds no other state.
 */
package app.nav

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class HandleViewModel(val handle: SavedStateHandle) : ViewModel()
