package net.brileria.app.brileria.helper

import android.content.Context
import android.support.v7.widget.AppCompatButton
import android.util.AttributeSet

/**
 * 显示图标字符的 Button
 */
class IconfontButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
