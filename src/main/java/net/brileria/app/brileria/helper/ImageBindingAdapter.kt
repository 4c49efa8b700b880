/*
 * Lets layouts set an ImageView's drawable through the data binding attribute bind:image.
 */
package net.brileria.app.brileria.helper

import android.databinding.BindingAdapter
import android.graphics.drawable.Drawable
import android.widget.ImageView

@BindingAdapter("bind:image")
fun setImageViewResource(imageView: ImageView, resource: Drawable) {
    imageView.setImageDrawable(resource)
}
