package app.main

import androidx.lifecycle.ViewModel
import app.home.HomeOptionAnalytics

/** The home screen's view model: the home screen logs each chosen option through [mainEventLogger]. */
class MainViewModel(val mainEventLogger: HomeOptionAnalytics) : ViewModel()
