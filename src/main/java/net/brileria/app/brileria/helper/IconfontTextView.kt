package net.brileria.app.brileria.helper

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * 显示图标字符的 TextView
 */
class IconfontTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
