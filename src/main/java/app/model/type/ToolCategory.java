/*
 * Three tool categories as constants: filter, frame and background.
 */
package app.model.type;

public enum ToolCategory {
    FILTER, FRAME, BACKGROUND
}
