package _COROUTINE

/** Label of the coroutine-boundary frame (a_2.b). */
class d_2
