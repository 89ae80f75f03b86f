/*
 * Integer resource identifier constant, referenced by name elsewhere in the app.
 */
package app.resources;

public final class ArrayResources {
    public static final int array_sort_value = 2130903041;
}
