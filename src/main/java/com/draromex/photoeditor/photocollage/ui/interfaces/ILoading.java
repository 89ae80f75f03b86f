/*
 * Two no-argument hooks to show and then close a completed-loading indicator.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

public interface ILoading {

    void showLoadingCompleted();


    void closeLoadingCompleted();
}
