package gun0912.tedimagepicker;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.HashMap;
import java.util.Map;

import gun0912.tedimagepicker.databinding.BadgeBinding;
import gun0912.tedimagepicker.databinding.ClearImageBinding;
import gun0912.tedimagepicker.databinding.FolderHeaderBinding;
import gun0912.tedimagepicker.databinding.ItemMediaBinding;
import gun0912.tedimagepicker.databinding.MediaPickerBinding;
import gun0912.tedimagepicker.databinding.ScrollerBubbleBinding;

/**
 * Stand-in for TedImagePicker's generated DataBinderMapperImpl (the library is not served): maps
 * each picker layout to the binding made for it, checking the root's "layout/NAME_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();
    private static final SparseArray<String> BR_KEYS = new SparseArray<>();

    static {
        LAYOUT_IDS.put("layout/ted_item_badge_0", LayoutRes.item_badge);
        LAYOUT_IDS.put("layout/ted_item_clear_image_0", LayoutRes.item_clear_image);
        LAYOUT_IDS.put("layout/ted_item_folder_header_0", LayoutRes.item_folder_header);
        LAYOUT_IDS.put("layout/ted_item_media_0", LayoutRes.item_media);
        LAYOUT_IDS.put("layout/ted_layout_scroller_0", LayoutRes.layout_scroller);
        LAYOUT_IDS.put("layout/ted_media_picker_0", LayoutRes.media_picker);
        String[] keys = {"_all", "badgeCount", "badgeVisible", "color", "count", "folder", "folderVisible",
                "item", "items", "mode", "selected", "text", "title", "uri", "visible"};
        for (int i = 0; i < keys.length; i++) {
            BR_KEYS.put(i, keys[i]);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (!LAYOUT_IDS.containsValue(layoutId)) {
            return null;
        }
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        Integer tagged = LAYOUT_IDS.get(tag);
        if (tagged == null || tagged != layoutId) {
            throw new IllegalArgumentException("The tag for this layout is invalid. Received: " + tag);
        }
        if (layoutId == LayoutRes.item_badge) {
            return new BadgeBinding(component, view);
        } else if (layoutId == LayoutRes.item_clear_image) {
            return new ClearImageBinding(component, view);
        } else if (layoutId == LayoutRes.item_folder_header) {
            return new FolderHeaderBinding(component, view);
        } else if (layoutId == LayoutRes.item_media) {
            return new ItemMediaBinding(component, view);
        } else if (layoutId == LayoutRes.layout_scroller) {
            return new ScrollerBubbleBinding(component, view);
        }
        return new MediaPickerBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Generated mappers bind a views array only for layouts whose root is a merge tag and
        // return null for other layouts. This stub instead binds views[0] for any known layout.
        return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int id) {
        return BR_KEYS.get(id);
    }
}
