/*
 * Holds two lists, the lock states and the names, that Gson writes to and reads back from the
 * prefs; LayoutEffects indexes the locks by an effect's position.
 */
package com.renrenix;

import java.util.List;

/**
 * The effects' lock states with their names, stored as JSON under
 * AppConstEffects.SHARE_PREFS_EFFECTS_LOCK.
 */
public class ListLock {
    public List<LayoutEffects.UnLock> locks;
    public List<String> names;

    public ListLock(List<LayoutEffects.UnLock> locks, List<String> names) {
        this.locks = locks;
        this.names = names;
    }

    public List<LayoutEffects.UnLock> getLocks() {
        return locks;
    }
}
