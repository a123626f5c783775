package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine, which is not rebuilt here: only the activity that the host sets.
 */
public class UnityPlayer {
    public static Activity currentActivity;
}
