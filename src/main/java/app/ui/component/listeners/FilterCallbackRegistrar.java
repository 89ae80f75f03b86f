/*
 * Callback that stores each newly created async task on the filter list as its filterHelper, so
 * the list keeps a reference to the running task.
 */
package app.ui.component.listeners;

import com.draromex.photoeditor.photocollage.ui.components.ListFilter;

import libs.callback.BlurAsyncTask;
import libs.callback.TaskResultCallback;

public class FilterCallbackRegistrar implements TaskResultCallback {
    public final ListFilter filter;

    public FilterCallbackRegistrar(ListFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onTaskCreated(BlurAsyncTask task) {
        filter.filterHelper = task;
    }
}
