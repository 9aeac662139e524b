package com.norvino.beneficiary

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The launcher: a host for the navigation graph, whose start is the home screen. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
