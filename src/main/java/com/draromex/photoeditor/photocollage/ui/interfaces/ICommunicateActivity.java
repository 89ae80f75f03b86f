/*
 * Two-way link: push an action, a payload and a position to an activity, or pull untyped data
 * back.
 */
package com.draromex.photoeditor.photocollage.ui.interfaces;

import app.model.type.FrameAction;

public interface ICommunicateActivity {
    void onPassDataToActivity(FrameAction action, Object data, int pos);

    Object getDataFromActivity();
}
