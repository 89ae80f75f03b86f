/*
 * LayoutEffects passes itself in, so the screen can later call unlockEffectWithAds on it.
 */
package com.renrenix;

/**
 * Told when a locked effect is tapped, so the screen can offer the rewarded video that unlocks it.
 */
public interface OnClickUnlockEffect {
    void onUnlockClick(LayoutEffects layoutEffects);

    void setThemNew();
}
