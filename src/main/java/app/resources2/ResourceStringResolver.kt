/*
 * Implements StringResolver on the injected Context's resources, read again on each call; the
 * formatted variant passes its values to the string's format placeholders.
 */
package app.resources2

import android.content.Context
import android.content.res.Resources
import javax.inject.Inject

class ResourceStringResolver @Inject
constructor(private val context: Context) : StringResolver {

    private val resources: Resources
        get() = context.resources

    override fun getString(id: Int): String {
        return resources.getString(id)
    }

    override fun getFormattedString(id: Int, vararg values: Any): String {
        return resources.getString(id, *values)
    }
}
