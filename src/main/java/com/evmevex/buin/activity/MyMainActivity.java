/*
 * Base of the game activity; the game engine's view is not part of this project.
 */
package com.evmevex.buin.activity;

import android.app.Activity;

public class MyMainActivity extends Activity {
}
