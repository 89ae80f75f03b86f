/*
 * Five ordered levels; ordinal values run from 0 for LEVEL_1 to 4.
 */
package app.model.type;

public enum Level {
    LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5
}
