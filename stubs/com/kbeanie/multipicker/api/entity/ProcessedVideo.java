// Stand-in for the kbeanie multipicker library (com.kbeanie.multipicker.api.entity, not served).
package com.kbeanie.multipicker.api.entity;

public class ProcessedVideo {
    private final String path;

    public ProcessedVideo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
