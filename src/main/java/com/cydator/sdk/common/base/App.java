package com.cydator.sdk.common.base;

import android.content.Context;
import java.io.File;

/** Set by the host app before it opens a dialog. */
public class App {
    /**
     * Must be set before any Ext resource lookup or rule storage call, since both read it.
     */
    public static Context context;
    public static ViewConfig viewConfig;

    public static class ViewConfig {
        public File clicksTitleIcon;
    }
}
