package n2

/** What NavigateAction's last case returns; its role is unknown and nothing reads it. */
class A_2
