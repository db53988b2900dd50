package app.network

import f.c.j0.b_2
import f.c.j0.c_2

object ConnectivityState {

    /**
     * One shared instance for the whole process, since this is an object.
     */
    val stateSubject: c_2<Boolean> = b_2.j<Boolean>()
}
