package _COROUTINE

/** Label of the coroutine-creation frame (a_2.a). */
class c
