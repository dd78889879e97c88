package D5

/** The activity's view-model producers under the name MainActivity uses. */
internal typealias i_2 = app.navigation.ActivityViewModelAccessor
