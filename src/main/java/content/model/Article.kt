/*
 * Pairs a day number with a title; sorting orders by ascending day.
 */
package content.model

data class Article(val day: Int, val title: String?) : Comparable<Article> {
    override fun compareTo(other: Article): Int {
        return day - other.day
    }
}
