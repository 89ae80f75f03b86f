/*
 * Two effect kinds used as constants: BLUR and EFFECT.
 */
package app.model.type;

public enum EffectType {
    BLUR, EFFECT
}
