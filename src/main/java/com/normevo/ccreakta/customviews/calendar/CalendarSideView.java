/*
 * A side panel that inflates its own layout, themes its top bar and divider, and shows a vertical
 * list of publishable types. setData builds a new adapter over the list and this view. A click on
 * a filter check box flips that item's selected flag, redraws its row and passes the whole list to
 * the callback. The list is held by reference, so the host sees changed flags in its own list.
 */
package com.normevo.ccreakta.customviews.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.CalendarFilterAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.dao.calendar.PublishableType;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class CalendarSideView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.linRootTopBar)
    LinearLayout linRootTopBar;

    private View viewDivider;
    private Context context;
    RecyclerView listRecyclerFilter;
    private OnItemClickCallback callback;
    private ArrayList<PublishableType> listFilter;
    private CalendarFilterAdapter adapterFilter;

    public CalendarSideView(Context context) {
        super(context);
        initView(context);
    }

    public CalendarSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CalendarSideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void applyTheme() {
        // Requires BaseApplication.themeManager to be set and bindViews to have run, so both views
        // exist.
        BaseApplication.themeManager.applyBackgroundColor(linRootTopBar);
        BaseApplication.themeManager.applyDividerColor(viewDivider);
    }

    private void bindViews() {
        // Looked up directly after inflation; the annotated field is set here too, so this view
        // does not depend on the generated binding.
        linRootTopBar = findViewById(R.id.linRootTopBar);
        listRecyclerFilter = findViewById(R.id.listRecyclerFilter);
        viewDivider = findViewById(R.id.viewDivider);
    }

    private void handleFilter(View v) {
        // The clicked view's tag must be the PublishableType it shows, and that item's position
        // must match its adapter row for the right row to redraw.
        PublishableType item = (PublishableType) v.getTag();
        item.setSelected(!item.isSelected());
        adapterFilter.notifyItemChanged(item.getPosition());
        // The callback receives the same list instance with every item's current flag, not only
        // the changed one.
        if (getCallback() != null) {
            getCallback().onItemClicked(getListFilter());
        }
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this view makes the layout's children its own, which bindViews needs for
        // findViewById to find them.
        inflater.inflate(R.layout.view_calendar_side_view, this, true);
        bindViews();
        applyTheme();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecyclerFilter.setLayoutManager(layoutManager);
        // Only layout and spacing are set here; the list stays empty until setData supplies an
        // adapter.
        listRecyclerFilter.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public ArrayList<PublishableType> getListFilter() {
        return listFilter;
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other id are ignored.
        switch (view.getId()) {
            case R.id.checkBoxFilter:
                handleFilter(view);
                break;
        }
    }

    /**
     * Alias of setCallback; both set the same field.
     */
    public void setCallBack(OnItemClickCallback callback) {
        setCallback(callback);
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public void setData(ArrayList<PublishableType> listFilter) {
        setListFilter(listFilter);
        // Each call replaces the adapter, so state held by the previous one is dropped.
        adapterFilter = new CalendarFilterAdapter(context, listFilter, this);
        listRecyclerFilter.setAdapter(adapterFilter);
    }

    public void setListFilter(ArrayList<PublishableType> listFilter) {
        this.listFilter = listFilter;
    }
}
