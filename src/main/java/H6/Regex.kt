package H6

typealias n_2 = Regex
