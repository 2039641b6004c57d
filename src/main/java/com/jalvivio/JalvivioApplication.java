/*
 * Names the icons folder inside the app's private files directory, without creating it on disk.
 */
package com.jalvivio;

import android.app.Application;
import android.content.Context;

import java.io.File;

public class JalvivioApplication extends Application {

    //---------- metody ----------
    public static File getIconsDir(Context context) {
        return new File(context.getFilesDir(), "icons");
    }
}
