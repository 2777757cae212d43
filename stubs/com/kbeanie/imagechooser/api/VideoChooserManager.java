// Stand-in for the kbeanie image/file chooser library (com.kbeanie.imagechooser.api, not served).
package com.kbeanie.imagechooser.api;

/**
 * Empty: none of the library manager's members exist here.
 */
public class VideoChooserManager {
}
