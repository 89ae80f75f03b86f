/*
 * Implements MoreAppSuggestDialog.MoreAppListener with an empty body, adding no behaviour of its
 * own.
 */
package com.draromex.photoeditor.photocollage.ui.activity;

import com.raltavan.fragment.MoreAppSuggestDialog;

public class MoreAppSuggestListener implements MoreAppSuggestDialog.MoreAppListener{
}
