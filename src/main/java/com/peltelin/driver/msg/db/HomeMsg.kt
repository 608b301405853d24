package com.peltelin.driver.msg.db

import com.google.gson.annotations.SerializedName

/**
 * A message card pushed to the driver, parsed from the push's JSON and kept by MsgManager.
 */
open class HomeMsg {
    /**
     * The only var, so it can be changed after parsing.
     */
    @SerializedName("uid")
    var mUid: String? = null

    @SerializedName("statistics_content")
    val mStatisticsContent: String? = null

    @SerializedName("tag")
    val mTag: TagBean? = null

    @SerializedName("title")
    val mTitle: String? = null

    @SerializedName("sub_title")
    val mSubTitle: String? = null

    @SerializedName("text")
    val mText: String? = null

    @SerializedName("sub_text")
    val mSubText: String? = null

    @SerializedName("source")
    val mSource: String? = null

    /**
     * In seconds; it is stored as push_time and orders the saved messages.
     */
    @SerializedName("push_time")
    val mPushTimeInSeconds: Long = 0

    /** JSON text with extra display values, e.g. "third_text". */
    @SerializedName("extend_value")
    val mExtendValue: String? = null

    @SerializedName("action_button")
    val mActionButton: ActionButtonBean? = null

    @SerializedName("left_pic_url")
    val mLeftPicUrl: String? = null

    /**
     * Data classes, so equals compares tags and buttons by value.
     */
    data class TagBean(@SerializedName("text") val mText: String? = null)

    /** mType 0 opens mUrl as a web page, any other type handles it as an app scheme. */
    data class ActionButtonBean(
        @SerializedName("text") val mText: String? = null,
        @SerializedName("type") val mType: Int = 0,
        @SerializedName("url") val mUrl: String? = null
    )

    /**
     * Messages of different classes are never equal, even when every field matches, so a
     * PaidHomeMsg never equals a plain HomeMsg.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeMsg || other.javaClass != javaClass) return false
        return mUid == other.mUid && mStatisticsContent == other.mStatisticsContent && mTag == other.mTag &&
                mTitle == other.mTitle && mSubTitle == other.mSubTitle && mText == other.mText &&
                mSubText == other.mSubText && mSource == other.mSource &&
                mPushTimeInSeconds == other.mPushTimeInSeconds && mExtendValue == other.mExtendValue &&
                mActionButton == other.mActionButton && mLeftPicUrl == other.mLeftPicUrl
    }

    /**
     * Hashes only some of the fields that equals compares, so equal messages always hash alike.
     */
    override fun hashCode(): Int = listOf(mUid, mTitle, mText, mPushTimeInSeconds, mSource).hashCode()
}
