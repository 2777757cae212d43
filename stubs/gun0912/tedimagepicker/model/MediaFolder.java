package gun0912.tedimagepicker.model;

import java.util.List;

/**
 * Stand-in for TedImagePicker's album (the library is not served): a named list of media.
 */
public class MediaFolder {
    private final String name;
    private final List<MediaItem> items;

    public MediaFolder(String name, List<MediaItem> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<MediaItem> getItems() {
        return items;
    }
}
