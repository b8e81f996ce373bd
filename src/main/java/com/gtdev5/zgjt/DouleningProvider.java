/*
 * Adds nothing to FileProvider; all of its behavior comes from the support library class.
 */
package com.gtdev5.zgjt;

import android.support.v4.content.FileProvider;

public class DouleningProvider extends FileProvider {

}
