/*
 * Holds one article row's day label, number, title and number visibility, and derives its stable
 * list id by summing the four fields' hash codes.
 */
package com.lorberia.workout100days.screens.activity_main.article

import app.binding.StableIdProvider

data class ArticleItem(val day: String,
                       val dayNumber: Int,
                       val title: String,
                       val dayNumberVisible: Boolean):StableIdProvider{
    override fun getStableId(): Long {
        return (day.hashCode() + dayNumber.hashCode() + title.hashCode()+dayNumberVisible.hashCode()).toLong()
    }

}
