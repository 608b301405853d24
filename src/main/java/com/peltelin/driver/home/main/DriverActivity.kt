/*
 * Shows the signed-in driver's phone number in one centred text view under the personal-centre
 * title, built in code with no layout file.
 */
package com.peltelin.driver.home.main

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.didi.sdk.business.api.DriverInfoService
import com.peltelin.driver.R

/** The personal centre: the signed-in driver's account. */
class DriverActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.home_personal_center)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            textSize = 18f
            setPadding(0, 48, 0, 0)
            // A null phone becomes an empty string, so the format argument is never null.
            text = getString(R.string.home_driver_phone, DriverInfoService.getInstance().getPhone() ?: "")
        })
    }
}
