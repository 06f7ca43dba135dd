package com.example.cxwrysdk.common;

import android.app.Activity;

/** The game activity's base class. */
public class CXWActivity extends Activity {
}
