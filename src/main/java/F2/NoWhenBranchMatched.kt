package F2

typealias c_2 = NoWhenBranchMatchedException
