/*
 * Lets the user edit one attendee's sale items and comments for an event reservation, showing a
 * running total. onCreate reads the attendee from a JSON argument, along with a reservation flag.
 * onViewCreated then splits the attendee's items into head-count items, shown in a list where
 * picking one deselects the others, and optional items, each given an inflated row with a
 * tap-to-select toggle and an editable quantity. Rows change the ItemDetail objects taken from
 * attendee.getItems(), and setPrices recomputes the total by walking attendee.getItems() again.
 * The top bar's tick button checks that each selected optional item has a quantity, writes the
 * items and comments back onto the attendee, pops the screen and hands the attendee to the target
 * fragment.
 */
package com.normevo.ccreakta.fragments.events.eventsextended;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.adapters.abstracts.ArrayListAdapter;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.customviews.AnyEditTextView;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.customviews.ScrollListenerListView;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.events.eventsextended.eventdetailstwo.EventReservationScreen2FragmentExtended;
import com.normevo.ccreakta.model.event.Attendee;
import com.normevo.ccreakta.model.event.ItemDetail;
import com.normevo.ccreakta.model.event.SalesItem;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.HeadCountBinderExtended;

import java.util.ArrayList;

@Instrumented
public class EventReservationSalesItemFragmentExtended extends BaseFragment implements View.OnClickListener, OnItemClickCallback, View.OnTouchListener {
    @BindView(R.id.edtFieldComments)
    AnyEditTextView edtFieldComments;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.linHeadCount)
    LinearLayout linHeadCount;
    @BindView(R.id.linHeadCountH2)
    LinearLayout linHeadCountH2;
    @BindView(R.id.linOptionalItems)
    LinearLayout linOptionalItems;
    @BindView(R.id.linPanelBottom)
    LinearLayout linPanelBottom;
    @BindView(R.id.linParent)
    LinearLayout linParent;
    @BindView(R.id.linSearchBottom)
    LinearLayout linSearchBottom;
    @BindView(R.id.listMenu)
    ScrollListenerListView listHeadCount;
    @BindView(R.id.listOptionalItems)
    ScrollListenerListView listOptionalItems;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.txtGuestType)
    TextView txtGuestType;
    @BindView(R.id.txtHeadCounts)
    AnyTextView txtHeadCounts;
    @BindView(R.id.txtLblComments)
    AnyTextView txtLblComments;
    @BindView(R.id.txtLblOptionalItems)
    AnyTextView txtLblOptionalItems;
    @BindView(R.id.txtTotalCharges)
    TextView txtTotalCharges;
    @BindView(R.id.txtTotalChargesAmount)
    TextView txtTotalChargesAmount;
    /**
     * Parsed from the "event_attendee" argument in onCreate; its item list is split into the two
     * lists below and replaced as a whole on save.
     */
    private Attendee attendee;
    /**
     * Filled by populateSaleItemList and backs adapterHeadCount; the list's click handler keeps at
     * most one of these selected when there are two or more.
     */
    ArrayList<ItemDetail> headCountItems = new ArrayList<>();
    private ArrayListAdapter<ItemDetail> adapterHeadCount;
    private ArrayListAdapter<ItemDetail> adapterMoreOptions;
    /**
     * Read from the "KEY_RESERVATION" argument; when true, an item also needs a quantity above
     * zero to show its check mark initially and to count toward the total.
     */
    private boolean fromReservation = false;
    /**
     * Each element gets one row in linParent, in list order; validateOptionalItems relies on that
     * order to find an item's count field by child index.
     */
    private ArrayList<ItemDetail> optionalItems = new ArrayList<>();
    /**
     * Receives the edited attendee after the tick button is pressed; taken from getTargetFragment
     * in onCreate.
     */
    EventReservationScreen2FragmentExtended callBackFragment;
    View view;

    /**
     * Builds one optional-item row, tags its views with the ItemDetail, and wires row taps and
     * quantity edits to update that item and the total. The shown price is per unit, after
     * discount: price 20 with discount 5 shows 15, and a discount of 0 shows 20.
     */
    private void addOptionalItemRow(LinearLayout linearLayout, final ItemDetail itemDetail) {
        double discountedPrice;
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.list_item_more_options, null);
        final AnyTextView txtName = (AnyTextView) view.findViewById(R.id.txtName);
        final AnyTextView txtPrice = (AnyTextView) view.findViewById(R.id.txtPrice);
        final ImageView imgOptionalClick = (ImageView) view.findViewById(R.id.imgOptionalClick);
        imgOptionalClick.setTag(itemDetail);
        final AnyEditTextView txtCount = (AnyEditTextView) view.findViewById(R.id.txtCount);
        final LinearLayout linRoot = (LinearLayout) view.findViewById(R.id.linRoot);
        linRoot.setTag(itemDetail);
        double count = itemDetail.getQuantity() == 0 ? 0 : itemDetail.getQuantity();
        double price = itemDetail.getPrice();
        if (itemDetail.getDiscount() > 0) {
            discountedPrice = price - itemDetail.getDiscount();
        } else {
            discountedPrice = price;
        }
        txtName.setText(itemDetail.getSaleItemName());
        txtPrice.setText(Utilities.getCurrencyWithAmountInt(discountedPrice));
        txtCount.setText(String.valueOf((int) count));
        // Writes the int-truncated count back so the stored quantity matches the text placed in
        // the field.
        itemDetail.setQuantity((int) count);
        txtCount.setTag(itemDetail);
        // In reservation mode a selected item with quantity 0 starts without the check mark;
        // otherwise selection alone shows it.
        if (isFromReservation()) {
            if (itemDetail.isSelected() && itemDetail.getQuantity() > 0) {
                imgOptionalClick.setVisibility(View.VISIBLE);
            }
        } else {
            if (itemDetail.isSelected()) {
                imgOptionalClick.setVisibility(View.VISIBLE);
            }
        }
        themeManager.applyBackgroundColor(linRoot);
        themeManager.applyB1TextStyle(txtName);
        themeManager.applyB1TextStyle(txtCount);
        themeManager.applyB1TextStyle(txtPrice);
        themeManager.applyIconsColorFilter(imgOptionalClick, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        // Tapping the row flips selection and the check mark, then reprices; the typed quantity is
        // kept, so a deselected item simply drops out of the total.
        linRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utilities.hideKeyboard(getActivity());
                if (itemDetail.isSelected()) {
                    itemDetail.setSelected(false);
                    imgOptionalClick.setVisibility(View.INVISIBLE);
                } else {
                    itemDetail.setSelected(true);
                    imgOptionalClick.setVisibility(View.VISIBLE);
                }
                setPrices();
            }
        });
        // Registered after the initial setText, so filling in the starting count does not select
        // the item; later edits do.
        txtCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                itemDetail.setSelected(true);
                imgOptionalClick.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text sets quantity 0 without calling setPrices, so the shown total changes
                // only on the next action that reprices.
                if (!s.toString().equalsIgnoreCase("")) {


                    // Text below 1, such as "0", stores quantity 0, hides the keyboard and
                    // refocuses the field, without repricing; 1 or more is stored and repriced.
                    if (Double.parseDouble(s.toString()) < 1) {
                        itemDetail.setQuantity(0);
                        hideOtherViews(txtCount);
                    } else {
                        itemDetail.setQuantity(Integer.parseInt(s.toString()));
                        setPrices();
                    }
                } else {
                    itemDetail.setQuantity(0);
                }
            }

        });
        linearLayout.addView(view);
    }

    /**
     * Rows go into linParent in the same order as the list, the order validateOptionalItems uses
     * when it looks up rows by index.
     */
    private void addOptionalItems(ArrayList<ItemDetail> optionalItems) {
        for (ItemDetail itemDetail : optionalItems) {
            addOptionalItemRow(linParent, itemDetail);
        }
    }

    // Head-count items are charged once, other items per quantity
    private double calculateSalesItemsPrices() {
        // Only selected items count; reservation mode also skips items whose quantity is 0 or
        // less. A head-count item adds price minus discount once; any other item adds quantity
        // times price and subtracts quantity times discount, each term applied only when positive.
        // Example: head-count price 30 plus an optional item at price 10, discount 2, quantity 3
        // gives 30 + 30 − 6 = 54.
        double totalPrice = 0;
        for (ItemDetail salesItemResDt : attendee.getItems()) {
            double quantity = 1;
            if (isFromReservation()) {
                if (!salesItemResDt.isSelected()) {
                    continue;
                }
                if (salesItemResDt.getQuantity() <= 0) {
                    continue;
                }
                if (salesItemResDt.isHeadCount()) {

                    if (salesItemResDt.getPrice() > 0) {
                        totalPrice = totalPrice + salesItemResDt.getPrice();
                    }
                    if (salesItemResDt.getDiscount() > 0) {
                        totalPrice = totalPrice - salesItemResDt.getDiscount();
                    }
                    continue;
                } else {
                    if (salesItemResDt.getQuantity() == 0 || salesItemResDt.getQuantity() == 0) {
                        quantity = 1;
                    } else {
                        quantity = salesItemResDt.getQuantity();

                    }

                    if (salesItemResDt.getPrice() > 0) {
                        totalPrice = totalPrice + (quantity * salesItemResDt.getPrice());
                    }
                    if (salesItemResDt.getDiscount() > 0) {
                        totalPrice = totalPrice - (quantity * salesItemResDt.getDiscount());
                    }
                }

            } else {
                if (!salesItemResDt.isSelected()) {
                    continue;
                }
                if (salesItemResDt.isHeadCount()) {

                    if (salesItemResDt.getPrice() > 0) {
                        totalPrice = totalPrice + salesItemResDt.getPrice();
                    }
                    if (salesItemResDt.getDiscount() > 0) {
                        totalPrice = totalPrice - salesItemResDt.getDiscount();
                    }
                    continue;
                } else {
                    // Outside reservation mode, a selected item with quantity 0 is charged as one
                    // unit; for example, price 10 adds 10.
                    if (salesItemResDt.getQuantity() == 0 || salesItemResDt.getQuantity() == 0) {
                        quantity = 1;
                    } else {
                        quantity = salesItemResDt.getQuantity();

                    }

                    if (salesItemResDt.getPrice() > 0) {
                        totalPrice = totalPrice + (quantity * salesItemResDt.getPrice());
                    }
                    if (salesItemResDt.getDiscount() > 0) {
                        totalPrice = totalPrice - (quantity * salesItemResDt.getDiscount());
                    }
                }
            }


        }
        return totalPrice;
    }

    /**
     * Lists must be filled before rows and adapters are built; the final setPrices shows the
     * starting total.
     */
    private void initViews() {
        populateSaleItemList();
        edtFieldComments.setText(attendee.getComments());
        // Type 2 is labelled "(Child)", any other value "(Adult)".
        txtGuestType.setText((attendee.getType() == 2) ? "(Child)" : "(Adult)");
        if (optionalItems != null && !optionalItems.isEmpty()) {
            addOptionalItems(optionalItems);
        }
        // The binder gets this fragment, which handles its quantity callbacks through
        // onItemClicked, and the reservation flag.
        adapterHeadCount = new ArrayListAdapter<ItemDetail>(getActivity(), headCountItems, new HeadCountBinderExtended(getActivity(), EventReservationSalesItemFragmentExtended.this, isFromReservation()));
        listHeadCount.setAdapter(adapterHeadCount);
        listOptionalItems.setAdapter(adapterMoreOptions);
        // Each of these views hides the keyboard on touch down; onTouch returns false, so
        // scrolling and clicks still go ahead.
        listOptionalItems.setOnTouchListener(this);
        listHeadCount.setOnTouchListener(this);
        linParent.setOnTouchListener(this);
        scrollView.setOnTouchListener(this);
        listOptionalItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ItemDetail salesItemResDt = adapterMoreOptions.getItem(i);
                salesItemResDt.setSelected(!salesItemResDt.isSelected());
                setPrices();
                adapterMoreOptions.notifyDataSetChanged();
            }
        });
        // Works like a radio group keyed by sale item id: the clicked item becomes selected with
        // quantity 1, all others unselected with quantity 0. With one head-count item or fewer,
        // clicks change nothing.
        listHeadCount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ItemDetail itemDetail = adapterHeadCount.getItem(i);
                if (headCountItems != null && headCountItems.size() > 1) {
                    if (headCountItems != null) {
                        for (ItemDetail salesItemResDt : headCountItems) {
                            if (itemDetail.getSaleItemId() == salesItemResDt.getSaleItemId()) {
                                salesItemResDt.setSelected(true);
                                salesItemResDt.setQuantity(1);
                            } else {
                                salesItemResDt.setQuantity(0);
                                salesItemResDt.setSelected(false);
                            }
                        }
                    }
                    setPrices();
                    adapterHeadCount.notifyDataSetChanged();
                }
            }
        });

        txtGuestType.setText((attendee.getType() == 2) ? "(Child)" : "(Adult)");
        setPrices();
    }

    private ArrayList<Member> loadDummyList() {
        ArrayList<Member> members = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            members.add(Configuration.getInstance().getMember());
        }
        return members;
    }

    public static BaseFragment newInstance() {
        EventReservationSalesItemFragmentExtended fragment = new EventReservationSalesItemFragmentExtended();
        return fragment;
    }

    /**
     * Appends to the existing lists; a null attendee or item list leaves both empty.
     */
    private void populateSaleItemList() {
        if (attendee != null && attendee.getItems() != null) {
            for (ItemDetail itemDetail : attendee.getItems()) {
                if (itemDetail.isHeadCount()) {
                    headCountItems.add(itemDetail);
                } else {
                    optionalItems.add(itemDetail);
                }
            }
        }
    }

    /**
     * Reprices from the attendee's full item list, so it reflects every change made through rows
     * or list clicks.
     */
    private void setPrices() {
        txtTotalCharges.setText("Total:");
        txtTotalChargesAmount.setText(Utilities.getCurrencyWithAmountInt(calculateSalesItemsPrices()));
    }

    /**
     * Stops at the first selected item with quantity 0, focuses that row's count field, shows a
     * message and returns false. The row is found as linParent's child at the item's index, then
     * that row's first child, which must be a LinearLayout holding txtCount. Example: items [A
     * unselected, B selected with quantity 0] focus the row at index 1.
     */
    private boolean validateOptionalItems(LinearLayout linParent, ArrayList<ItemDetail> items) {
        int index = 0;
        for (ItemDetail itemDetailResDt : items) {
            if (itemDetailResDt.isSelected()) {
                if (itemDetailResDt.getQuantity() == 0) {
                    LinearLayout linChild = (LinearLayout) linParent.getChildAt(index);
                    LinearLayout linChild1 = (LinearLayout) linChild.getChildAt(0);
                    AnyEditTextView txtCount = (AnyEditTextView) linChild1.findViewById(R.id.txtCount);
                    txtCount.requestFocus();
                    showInfoDialog("Please enter minimum 1 quantity");
                    return false;
                }
            }
            index++;
        }
        return true;
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linHeadCountH2);
        themeManager.applySecondaryColor(linOptionalItems);
        themeManager.applyH2ViewStyle(linPanelBottom);
        themeManager.applyH2TextStyle(txtHeadCounts);
        themeManager.applyPrimaryFontColor(txtTotalCharges);
        themeManager.applyPrimaryFontColor(txtTotalChargesAmount);
        themeManager.applyB1TextStyle(txtLblComments);
        themeManager.applyB1TextStyle(edtFieldComments);
        themeManager.applyH2TextStyle(txtLblOptionalItems);
        themeManager.applyPrimaryColor(listOptionalItems);
        themeManager.applyPrimaryFontColor(txtGuestType);
        themeManager.setShapeBackgroundColorEditText(edtFieldComments.getBackground(), theme.getPalette().getDividerColor().getColorCode());
    }

    public Attendee getAttendee() {
        return attendee;
    }

    @Override
    public CustomTopBar getCustomTopBar() {
        return super.getCustomTopBar();
    }

    public void hideOtherViews(AnyEditTextView editTextView) {
        Utilities.hideKeyboard(getActivity());
        editTextView.requestFocus();
    }

    public boolean isFromReservation() {
        return fromReservation;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(EventReservationSalesItemFragmentExtended.class.getSimpleName());

    }

    /**
     * Dispatches on the view id: txtName toggles the selection of the SalesItem in its tag and
     * reprices, while txtShowSideMenu opens the confirmation dialog.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtName:
                SalesItem salesItem = (SalesItem) view.getTag();
                salesItem.setSelected(!salesItem.isSelected());
                setPrices();
                adapterMoreOptions.notifyDataSetChanged();
                break;
            case R.id.txtShowSideMenu:
                showDialog();
                break;
        }
    }

    /**
     * Runs before onViewCreated, so the attendee and flag are set before initViews reads them. A
     * target fragment of any other type fails the cast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callBackFragment = (EventReservationScreen2FragmentExtended) getTargetFragment();
        String attendee = getArguments().getString("event_attendee");
        setAttendee(gson.fromJson(attendee, Attendee.class));
        setFromReservation(getArguments().getBoolean("KEY_RESERVATION"));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding here fills the @BindView fields that initViews uses in onViewCreated.
        view = inflater.inflate(R.layout.fragment_event_reservation_sales_item, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called with the quantity text from the head-count binder; it only shows a message for empty
     * text or values below 1 and changes no state.
     */
    @Override
    public void onItemClicked(Object data) {
        String quantity = (String) data;
        if (!quantity.toString().equalsIgnoreCase("")) {
            if (Double.parseDouble(quantity.toString()) < 1) {
                showInfoDialog("Quantity can not be less than 1");
            }
        } else {
            showInfoDialog("Quantity can not be empty");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Tag", "On Pause");
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public void onStop() {
        super.onStop();
        Utilities.hideKeyboard(getActivity());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            Utilities.hideKeyboard(getActivity());
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();

    }

    public void setAttendee(Attendee attendee) {
        this.attendee = attendee;
    }

    /**
     * The tick button rebuilds the attendee's items as head-count items followed by optional
     * items. When there are optional items, it saves only if validateOptionalItems passes;
     * otherwise it returns and the screen stays open. The screen is popped before the target
     * fragment receives the same attendee object.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ItemDetail> items = null;
                if (optionalItems != null && !optionalItems.isEmpty()) {
                    if (validateOptionalItems(linParent, optionalItems)) {
                        attendee.setComments(getText(edtFieldComments));
                        items = new ArrayList<>();
                        items.addAll(headCountItems);
                        items.addAll(optionalItems);
                    } else {
                        return;
                    }
                } else {
                    items = new ArrayList<>();
                    attendee.setComments(getText(edtFieldComments));
                    items.addAll(headCountItems);
                }
                attendee.setItems(items);
                getMainActivity().onBackPressed();
                callBackFragment.onCallBacReceived(attendee);

            }
        });
        if (attendee != null) {
            // A null first or last name becomes empty, joined by one space, so a missing last name
            // leaves a trailing space.
            customTopBar.setTitle((attendee.getFirstName() == null ? "" : attendee.getFirstName()) + " " + (attendee.getLastName() != null ? attendee.getLastName() : ""));
        }

    }

    @Override
    public void setEditDoneListener(EditText editText, OnItemClickCallback callback) {
        super.setEditDoneListener(editText, callback);

    }

    @Override
    protected void setEventListeners() {

    }


    public void setFromReservation(boolean fromReservation) {
        this.fromReservation = fromReservation;
    }

    /**
     * Shows a ConfirmationDialog through the activity's support fragment manager, tagged with the
     * dialog's class name.
     */
    public void showDialog() {
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }
}
