package app.network

import f.c.j0.b_2
import f.c.j0.c_2

/**
 * Three independent process-wide subjects; emitting on one never reaches the others.
 */
object NetworkSubjects {

    val stateSubject: c_2<Boolean> = b_2.j<Boolean>()
    val flagSubject: c_2<Boolean> = b_2.j<Boolean>()
    val countSubject: c_2<Int> = b_2.j<Int>()
}
