/*
 * Shows a member's greeting, name and picture above two lists of glances: a top list the member
 * has chosen and a bottom list of the rest. The member can move a glance between the lists and
 * drag the top list into a new order. After the layout is inflated and bound, onViewCreated sets
 * up both lists, then the click listeners, then the presenter, which answers through the
 * GlanceVOps methods such as loadTopGlances, loadBottomGlances and showMemberName. The adapters
 * are given the fragment's own lists; each change edits glancesTop or glancesBottom and then
 * notifies the matching adapter. After each change to the top list, its contents go to the
 * presenter to be saved.
 */
package com.normevo.ccreakta.newdesign.front.glances;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.ccreakta.model.newdesign.home.MemberGlance;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.recyclerviews.GlanceBinder;

import java.util.ArrayList;
import java.util.Collections;

public class GlancesFragmentNewDesign extends BaseFragment implements GlanceVOps, View.OnClickListener {


    /**
     * Root of the inflated layout, kept from onCreateView.
     */
    View view;

    @BindView(R.id.imgProfile)
    ImageView imgProfile;
    @BindView(R.id.txtWelcomeMessage)
    AnyTextView txtWelcomeMessage;
    @BindView(R.id.txtBottomMessage)
    AnyTextView txtBottomMessage;
    @BindView(R.id.linTopCenter)
    LinearLayout linTopCenter;
    @BindView(R.id.linBottomTop)
    LinearLayout linBottomTop;
    @BindView(R.id.viewDivider)
    View viewDivider;
    @BindView(R.id.txtInfoMessage)
    AnyTextView txtInfoMessage;
    @BindView(R.id.recyclerViewTop)
    RecyclerView recyclerViewTop;
    @BindView(R.id.cardViewParent1)
    CardView cardViewParent1;
    @BindView(R.id.recyclerViewBottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.cardViewParent2)
    CardView cardViewParent2;


    /**
     * Created in initPresenters and stays null if that call throws, which is why onDestroyView
     * checks it before unregistering.
     */
    private GlancePOpsImpl presenter;

    /**
     * Adapters over glancesTop and glancesBottom; code that edits those lists must also call the
     * matching notify method on these.
     */
    private GlanceBinder glanceBinderTop, glanceBinderBottom;

    /**
     * handleOrder treats a glance of type 1 as belonging to this top list and type 2 as belonging
     * to the bottom list.
     */
    ArrayList<MemberGlance> glancesTop = new ArrayList<>();
    ArrayList<MemberGlance> glancesBottom = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_glances_new_design, container, false);
        // Fills every @BindView field; this must happen before initViews and setEventListeners
        // touch them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the presenter from its bus when the view goes away; the null check covers a
        // failed initPresenters.
        if (presenter != null)
            presenter.unRegisterBus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapters are built before initPresenters so that the presenter's load callbacks have
        // adapters to notify.
        initViews();
        setEventListeners();
        initPresenters();
    }

    private void initViews() {


        try {

            // The lists are fields that outlive the view, so clearing them keeps a recreated view
            // from adding presenter results onto old entries.
            glancesTop.clear();
            glancesBottom.clear();
            LinearLayoutManager llmBottom = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerViewBottom.setLayoutManager(llmBottom);
            recyclerViewBottom.addItemDecoration(new DividerItemDecoration(getMainActivity(),
                    LinearLayoutManager.VERTICAL));
             glanceBinderBottom = new GlanceBinder(getActivity(), glancesBottom, this, 1);
            recyclerViewBottom.setAdapter(glanceBinderBottom);


            LinearLayoutManager llmTop = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
            recyclerViewTop.setLayoutManager(llmTop);
            recyclerViewTop.addItemDecoration(new DividerItemDecoration(getMainActivity(),
                    LinearLayoutManager.VERTICAL));
            glanceBinderTop = new GlanceBinder(getActivity(), glancesTop, this, 1);
            recyclerViewTop.setAdapter(glanceBinderTop);


            // Drag-to-reorder is attached only to the top list; the bottom list keeps its order.
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                            @NonNull RecyclerView.ViewHolder viewHolder) {
                    // drag in every direction, no swiping
                    return makeFlag(ItemTouchHelper.ACTION_STATE_DRAG, ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.START | ItemTouchHelper.END);
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                      @NonNull RecyclerView.ViewHolder target) {

                    // ItemTouchHelper calls onMove each time the dragged row passes a neighbour,
                    // so one swap per call follows the drag: moving row 0 down two places swaps 0
                    // and 1, then 1 and 2.
                    Collections.swap(glancesTop, viewHolder.getAdapterPosition(),
                            target.getAdapterPosition()); // swap the two adapter items
                    glanceBinderTop.notifyItemMoved(viewHolder.getAdapterPosition(),
                            target.getAdapterPosition()); // and notify the adapter that its dataset has changed
                    // The top list is saved on every step, so that drag over two places makes two
                    // save calls.
                    saveGlances(glanceBinderTop.getList());
                    // Returning true tells ItemTouchHelper the move was applied, so it keeps
                    // tracking the row from its new position.
                    return true;
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) { }
            });
            itemTouchHelper.attachToRecyclerView(recyclerViewTop);

        } catch (Exception e) {
            // A failure here is only logged, which can leave the lists partly set up.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }


    }

    public static BaseFragment newInstance() {
        GlancesFragmentNewDesign glancesFragment = new GlancesFragmentNewDesign();
        return glancesFragment;
    }

    @Override
    protected void applyFragmentTheme() {
        try {
            themeManager.applyH1TextStyle(txtBottomMessage);
            themeManager.applyBackgroundFontColor(txtBottomMessage);
            themeManager.applyCustomFontColor(txtBottomMessage, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyCustomFontColor(txtWelcomeMessage, Constants.TEE_SHEET_TOP_BAR_COLOR);
            themeManager.applyDividerColor(viewDivider);
        } catch (Exception ex) {
            Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
        }
    }

    @Override
    public void getArgumentsData() {
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void hideMemberPicture() {
        try {
            // GONE rather than INVISIBLE, so the picture takes no space in the layout.
            imgProfile.setVisibility(View.GONE);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void initPresenters() {
        try {
            // If getMainActivity() returns null, the exception is logged, presenter stays null and
            // manageGlances is never called.
            presenter = new GlancePOpsImpl(getMainActivity(), this, prefHelper, getMainActivity().profileProperties);
            presenter.manageGlances();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void loadBottomGlances(ArrayList<MemberGlance> list) {
        try {
            // Appends rather than replaces: the list is cleared only in initViews, so each call
            // adds to what is already shown. Null or empty input is ignored.
            if (!Utilities.isObjectNullOrEmpty(list)) {
                glancesBottom.addAll(list);
                // Redraws the whole bottom list, whereas loadTopGlances reports only the inserted
                // range.
                glanceBinderBottom.notifyDataSetChanged();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Same append rule as the bottom list. The appended items are notified as inserted, starting
     * at the previous end of the list.
     */
    @Override
    public void loadTopGlances(ArrayList<MemberGlance> list) {
        try {
            if (!Utilities.isObjectNullOrEmpty(list)) {
                // Example: with 2 glances shown and 3 loaded, start is 2, and positions 2 to 4 are
                // reported as inserted.
                int start = glancesTop.size();
                glancesTop.addAll(list);
                glanceBinderTop.notifyItemRangeInserted(start, list.size());
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // For both ids the clicked view's tag is cast to MemberGlance, so such a view must carry
        // one; handleOrder ignores a null tag.
        int id = view.getId();
        switch (id) {
            case R.id.imgAdd:
            case R.id.linParentB:
                MemberGlance globalSearchData = (MemberGlance) view.getTag();
                handleOrder(globalSearchData);
                break;
            default:
                break;
        }
    }

    /**
     * Moves the clicked glance by its type. A type 1 glance leaves the top list for the end of the
     * bottom list, and a type 2 glance leaves the bottom list for the end of the top list. The top
     * list is kept between 1 and 3 items, other types do nothing, and the top list is saved after
     * each move.
     */
    private void handleOrder(MemberGlance memberGlance) {
        try {
            if (memberGlance != null) {
                switch (memberGlance.getAppGlanceType().getType()) {
                    case 1:
                        // The top list must keep at least one glance: with 2 shown the move goes
                        // ahead, with 1 it is refused.
                        if (glanceBinderTop.getItemCount() > 1) {
                            // The index is read before removal because notifyItemRemoved needs the
                            // old position; indexOf finds it through MemberGlance's equals.
                            int deletePosition= glancesTop.indexOf(memberGlance);
                            // The entry placed in the other list is built with the copy
                            // constructor and given type 2 to match its new list.
                            MemberGlance updateDateGlance = new MemberGlance(memberGlance);
                            updateDateGlance.getAppGlanceType().setType(2);
                            glancesBottom.add(updateDateGlance);
                            glancesTop.remove(memberGlance);
                            glanceBinderTop.notifyItemRemoved(deletePosition);
                            // New bottom entries go at the end, so the inserted position is the
                            // new last index.
                            glanceBinderBottom.notifyItemInserted(glancesBottom.size() - 1);

                            ArrayList<MemberGlance> list = glanceBinderTop.getList();
                            // Only the top list is passed on to be saved.
                            saveGlances(list);
                        } else {
                            showMessage("Last item can not be deleted");
                        }
                        break;
                    case 2:
                        // At most 3 in the top list: with 2 shown the glance becomes the third,
                        // with 3 it is refused.
                        if (glanceBinderTop.getItemCount() < 3) {
                            // The bottom index is read before removal so notifyItemRemoved gets
                            // the old position.
                            int insertPosition= glancesBottom.indexOf(memberGlance);
                            MemberGlance updateDateGlance = new MemberGlance(memberGlance);
                            updateDateGlance.getAppGlanceType().setType(1);
                            glancesTop.add(updateDateGlance);
                            glanceBinderTop.notifyItemInserted(glancesTop.size() - 1);
                            glancesBottom.remove(memberGlance);
                            glanceBinderBottom.notifyItemRemoved(insertPosition);

                            ArrayList<MemberGlance> list = glanceBinderTop.getList();
                            saveGlances(list);
                        } else {
                            showMessage("You can select 3 items max");
                        }
                        break;
                }
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void saveGlances(ArrayList<MemberGlance> glances) {
        try {
            // Null or empty lists are never sent; a null presenter throws here and is only logged.
            if (!Utilities.isObjectNullOrEmpty(glances)) {
                presenter.saveGlances(glances);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            customTopBar.hideRightIcons();
            customTopBar.setTitle("At A Glance");
            customTopBar.hideRightIcons();
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {
        try {
            // Tapping the greeting, the member name or the top-centre area opens the profile
            // screen; tapping the picture passes the member to the activity's showImage.
            txtBottomMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceFragment(ProfileAbstractFragment.newInstance());
                }
            });
            txtWelcomeMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceFragment(ProfileAbstractFragment.newInstance());
                }
            });
            imgProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getMainActivity().showImage(getMember());
                }
            });
            linTopCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceFragment(ProfileAbstractFragment.newInstance());
                }
            });



        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Tags the dialog with its simple class name; getActivity() must be attached when this runs.
     */
    public void showDialog() {
        ConfirmationDialog newFragment = new ConfirmationDialog();
        newFragment.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());
    }

    @Override
    public void showGreetingMessage(String greetingMessage) {
        try {
            txtWelcomeMessage.setText(greetingMessage);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void showMemberName(String memberName) {
        try {
            txtBottomMessage.setText(memberName);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMemberPicture(String url) {
        try {
            // The image is loaded only when Utilities.picasso returns an instance; otherwise
            // imgProfile keeps what it already shows.
            if (Utilities.picasso(getMainActivity()) != null) {
                Utilities.displayImageWithoutCache(getMainActivity(), url, imgProfile, R.drawable.image_placeholder);
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter and from handleOrder are all shown as an info dialog.
        showInfoDialog(message);
    }
}
