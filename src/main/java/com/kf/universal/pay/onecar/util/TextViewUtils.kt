/*
 * Null-safe TextView extensions that set text only for non-blank input and switch visibility to
 * match, each returning early on a null receiver.
 */
package com.kf.universal.pay.onecar.util

import android.view.View
import android.widget.TextView

/**
 * 如果str不为空，那么显示visibility为VISIBLE,否则隐藏visibility GONE。
 *
 * @param str 输入的文本。
 * @param predicate 第一个参数为当前TextView对象，第二个str输入的文本，
 * 如果需要对输入的文本做处理，而且返回值为true，那么就不需要接着去做setText()的操作。
 * 所以如果处理了输入的文本，并且期望在UI上反应该处理，那么predicate必须返回true。
 * @return 最终是否显示出来。
 */
fun TextView?.notNullOrBlankToVisible(
  str: CharSequence?,
  predicate: ((tv: TextView, str: CharSequence) -> Boolean)? = null
): Boolean {
  // A null receiver returns false and changes nothing.
  this ?: return false
  // Whitespace-only text counts as blank, so "  " also hides the view.
  if (str.isNullOrBlank()) {
    visibility = View.GONE
    return false
  }
  // setText is skipped only when a predicate exists and returns true; visibility becomes VISIBLE
  // either way.
  if (predicate == null || !predicate(this, str)) {
    this.text = str
  }
  visibility = View.VISIBLE
  return true
}

/**
 * 如果str不为空，那么设置text，否则不做任何处理。
 *
 * @return 是否设置了text。true：设置了text，false：没有设置text。
 */
fun TextView?.setNotNullOrBlank(str: CharSequence?): Boolean {
  this ?: return false
  if (str.isNullOrBlank()) {
    return false
  }
  this.text = str
  return true
}

/**
 * TextView设置文本。
 *
 * @param str 设置到TextView上的值。
 * @param def 如果str不能被显示，那么就显示def。
 */
fun TextView?.setTextOrDefault(str: CharSequence?, def: CharSequence) {
  this ?: return
  // Null or blank input such as " " shows def instead.
  this.text = if (str.isNullOrBlank()) def else str
}

/**
 * 如果str为空，那么设置view的visibility隐藏占着位置（INVISIBLE），
 * 否则显示str，设置visibility VISIBLE。
 */
fun TextView?.visibleOrInvisible(str: CharSequence?) {
  this ?: return
  if (str.isNullOrBlank()) {
    // INVISIBLE keeps layout space, unlike GONE above, and leaves the previous text in place.
    visibility = View.INVISIBLE
  } else {
    this.text = str
    visibility = View.VISIBLE
  }
}
