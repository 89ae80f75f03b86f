/*
 * Callback that stores each newly created async task on the layout list as its helper, so the list
 * keeps a reference to the running task.
 */
package app.ui.component.listeners;

import com.draromex.photoeditor.photocollage.ui.components.ListLayout;

import libs.callback.BlurAsyncTask;
import libs.callback.TaskResultCallback;

public class LayoutCallbackRegistrar implements TaskResultCallback {
    public final ListLayout layout;

    public LayoutCallbackRegistrar(ListLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTaskCreated(BlurAsyncTask task) {
        layout.helper = task;
    }
}
