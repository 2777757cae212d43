/*
 * Builds the itemised breakdown of one open member check as rows of text. The constructor that
 * takes a check stores the check, theme and target ViewGroup, then initSettings runs loadInfo,
 * which hands the check's items to loadCheckItems. That method adds rows in a fixed order: one per
 * item and one per modifier, then one per check-info entry with a positive value, then a bold
 * Total row. Each row is added through addDetailView or addOtherDetailsView. Rows are inflated
 * from list_item_check_details and appended to the ViewGroup passed in, not to this LinearLayout
 * itself.
 */
package com.normevo.ccreakta.newdesign.front.check;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.user.committeemvp.CommitteeViewOperationsImpl;
import com.normevo.ccreakta.model.accounting.CheckInfo;
import com.normevo.ccreakta.model.accounting.Modifier;
import com.normevo.ccreakta.model.newdesign.openchecks.MemberCheck;
import com.normevo.ccreakta.model.newdesign.openchecks.MemberCheckItem;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.BasePreferenceHelper;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class CheckDetailsView extends LinearLayout {

    CommitteeViewOperationsImpl committeeViewOperations;
    int memberId;
    Context context;
    LinearLayout linRootTopBar;
    BaseFragment fragment;
    private MemberCheck memberCheck;
    private ThemeManager themeManager;
    private ViewGroup view;
    private View mainView;
    private BasePreferenceHelper preferenceHelper;

    public CheckDetailsView(Context context) {
        super(context);
        this.context = context;
        initSettings();
    }

    public CheckDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSettings();
    }

    public CheckDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initSettings();
    }


    public CheckDetailsView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        this.context = context;
        initSettings();
    }

    /**
     * This is the only constructor that sets memberCheck, themeManager, view and preferenceHelper.
     * The other constructors call initSettings with memberCheck still null, so loading is
     * skipped and they add no rows.
     */
    public CheckDetailsView(Context context, ViewGroup v, MemberCheck memberCheck, ThemeManager themeManager) {
        super(context);
        this.context = context;
        this.themeManager = themeManager;
        this.memberCheck = memberCheck;
        view = v;
        preferenceHelper = new BasePreferenceHelper(context);
        initSettings();
    }

    /**
     * Adds a row with a name, a quantity and a formatted amount. The quantity is shown with
     * Double.toString, so 2 appears as "2.0". A null quantity or amount fails on unboxing; the
     * exception is logged, only that row is skipped, and later rows are still added.
     */
    private void addDetailView(String itemName, Double quantity, Double amount) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = inflater.inflate(R.layout.list_item_check_details, null);
            TextView txtItemName = (TextView) menuView.findViewById(R.id.txtItemName);
            TextView txtQuantity = (TextView) menuView.findViewById(R.id.txtQuantity);
            TextView txtTotal = (TextView) menuView.findViewById(R.id.txtTotalValue);
            txtItemName.setText(itemName);
            txtQuantity.setText(Double.toString(quantity));
            txtTotal.setText(Utilities.getCurrencyWithAmount(Double.toString(amount)));

            // All three texts are coloured black through the theme manager. With a null
            // themeManager this throws, and the catch drops the row.
            themeManager.applyCustomFontColor(txtItemName, "#000000");
            themeManager.applyCustomFontColor(txtQuantity, "#000000");
            themeManager.applyCustomFontColor(txtTotal, "#000000");
            view.addView(menuView);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    /**
     * Adds a summary row that shows only a name and an amount, with the divider and quantity
     * column hidden. The amount arrives as text and is handed unchanged to the currency formatter.
     */
    private void addOtherDetailsView(String itemName, String amount, boolean isBold) {
        try {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View menuView = inflater.inflate(R.layout.list_item_check_details, null);
            TextView txtItemName = (TextView) menuView.findViewById(R.id.txtItemName);
            TextView txtQuantity = (TextView) menuView.findViewById(R.id.txtQuantity);
            TextView txtTotal = (TextView) menuView.findViewById(R.id.txtTotalValue);
            View viewDivider = menuView.findViewById(R.id.viewDivider);

            txtItemName.setText(itemName);
            viewDivider.setVisibility(View.GONE);
            txtQuantity.setVisibility(View.GONE);
            txtTotal.setText(Utilities.getCurrencyWithAmount(amount));

            themeManager.applyCustomFontColor(txtItemName, "#000000");
            themeManager.applyCustomFontColor(txtTotal, "#000000");

            // Bold rows get the H2 style plus bold on both texts, and the colour is applied again
            // after the style calls.
            if (isBold) {
                themeManager.applyH2TextStyle(txtTotal);
                themeManager.applyBoldStyle(txtTotal);
                themeManager.applyCustomFontColor(txtTotal, "#000000");

                themeManager.applyH2TextStyle(txtItemName);
                themeManager.applyBoldStyle(txtItemName);
                themeManager.applyCustomFontColor(txtItemName, "#000000");
            }
            view.addView(menuView);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void initSettings() {
        loadInfo();
    }

    /**
     * A failure anywhere in this method stops all remaining rows. For example, a null items list,
     * or a check-info value such as "n/a" that Double.valueOf cannot parse, throws and is logged,
     * and the Total row is never added.
     */
    private void loadCheckItems(ArrayList<MemberCheckItem> items) {
        try {
            for (MemberCheckItem item : items) {
                String name;
                if (item.getName() != null)
                    name = item.getName();
                else {
                    name = "Unknown Item";
                }
                addDetailView(name, item.getQuantity(), item.getPrice());

                if (item.getModifiers() != null && item.getModifiers().size() > 0) {
                    for (Modifier modifier : item.getModifiers()) {
                        String smName;
                        if (modifier.getModifierName() != null)
                            smName = "      " + modifier.getModifierName();
                        else {
                            smName = "     Unknown Item";
                        }
                        addDetailView(smName, modifier.getQuantity(), modifier.getPrice());
                    }
                }
            }


            if (memberCheck.getCheckInfo() != null && memberCheck.getCheckInfo().size() > 0) {
                for (CheckInfo checkInfo : memberCheck.getCheckInfo()) {
                    // Only entries with a positive numeric value are listed: "0" and "-1.5" are
                    // skipped, while "2.50" is shown.
                    if (checkInfo.getCheckInfoValue() != null && Double.valueOf(checkInfo.getCheckInfoValue()) > 0) {
                        String checkInfoName;
                        if (checkInfo.getCheckInfoName() != null)
                            checkInfoName = checkInfo.getCheckInfoName();
                        else {
                            checkInfoName = "Unknown Item";
                        }

                        addOtherDetailsView(checkInfoName, checkInfo.getCheckInfoValue(), false);
                    }
                }
            }
            // The Total row always comes last and uses the check's grand total, not a sum of the
            // rows above.
            addOtherDetailsView("Total", Double.toString(memberCheck.getGrandTotal()), true);
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());

        }
    }

    /**
     * Does nothing when no check was supplied, which is the case for the four constructors that
     * take no MemberCheck.
     */
    private void loadInfo() {
        if (memberCheck != null)
            loadCheckItems(memberCheck.getCheckItems());
    }

    public ThemeManager getThemeManager() {
        return themeManager;
    }

    public void setThemeManager(ThemeManager themeManager) {
        this.themeManager = themeManager;
    }
}
