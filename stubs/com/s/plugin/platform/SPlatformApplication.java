// Stand-in for the UGO channel SDK's Application: a plain Application.
package com.s.plugin.platform;

import android.app.Application;

public class SPlatformApplication extends Application {
}
