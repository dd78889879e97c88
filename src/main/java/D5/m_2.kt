package D5

/** The activity's view model under the name MainActivity uses. */
typealias m_2 = app.navigation.BillingViewModel
