// Stand-in for the kbeanie image/file chooser library (com.kbeanie.imagechooser.api, not served).
package com.kbeanie.imagechooser.api;

import java.util.ArrayList;

public class ChosenImages extends ArrayList<ChosenImage> {
}
