/*
 * Two screen orientations, PORTRAIT and LANDSCAPE, with no state per value.
 */
package app.ui;

public enum Orientation {
    PORTRAIT,
    LANDSCAPE;

    Orientation() { }


}
