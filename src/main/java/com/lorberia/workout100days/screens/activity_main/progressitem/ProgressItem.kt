/*
 * Holds one display-ready progress row: its title resource, flags, formatted counts and weight, an
 * optional image, and click actions supplied by its builder. The actions are private, so views
 * trigger them only through the on…Click methods, each running its matching lambda. getStableId
 * derives the row's id from its fields.
 */
package com.lorberia.workout100days.screens.activity_main.progressitem

import android.graphics.Bitmap
import androidx.annotation.StringRes

import app.binding.StableIdProvider

data class ProgressItem(
    @StringRes
    val titleResource:Int,
    val isAvailable:Boolean,
    val hasProgress:Boolean,
    val fillProgressVisible:Boolean,
    val weight:String,
    val pullUps:String,
    val pushUps:String,
    val squats:String,
    val imageName:String,
    val imageBitmap:Bitmap?=null,
    private val changeProgressClickListener:()->Unit,
    private val imageFrontClickListener:()->Unit,
    private val imageBackClickListener:()->Unit,
    private val imageSideClickListener:()->Unit,
    private val shareFacebookClickListener: () -> Unit,
    private val shareVkClickListener: () -> Unit,
): StableIdProvider{
    // Sum of the field hashes; fillProgressVisible is not part of the id
    override fun getStableId(): Long {
        // The sum is computed in Int and wraps on overflow before being widened to Long, so the id
        // stays within the Int range; a missing bitmap adds 0.
        return (titleResource.hashCode()+isAvailable.hashCode()+hasProgress.hashCode()+weight.hashCode()+
                pullUps.hashCode()+pushUps.hashCode()+squats.hashCode()+imageName.hashCode()+
                (imageBitmap?.hashCode()?:0)+changeProgressClickListener.hashCode()+
                imageFrontClickListener.hashCode()+imageBackClickListener.hashCode()+imageSideClickListener.hashCode()+
                shareFacebookClickListener.hashCode() + shareVkClickListener.hashCode()).toLong()
    }

    fun onChangeProgressClick(){
        changeProgressClickListener.invoke()
    }

    fun onImageFrontClick(){
        imageFrontClickListener.invoke()
    }

    fun onImageBackClick(){
        imageBackClickListener.invoke()
    }

    fun onImageSideClick(){
        imageSideClickListener.invoke()
    }

    fun onShareFacebookClick(){
        shareFacebookClickListener.invoke()
    }

    fun onShareVkClick(){
        shareVkClickListener.invoke()
    }

}
