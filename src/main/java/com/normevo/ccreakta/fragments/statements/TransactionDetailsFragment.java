/*
 * Renders one statement transaction as a vertical stack of row views built from JSON passed in the
 * fragment arguments. onCreateView inflates the screen and binds linTransactionDetailsRoot.
 * onViewCreated then parses the detail view and statement properties with gson, stores both in
 * fields and calls handleUi. handleUi appends the summary rows and then each section, sending
 * every row by its cell type to one addCell method. That method inflates a layout, appends it to
 * the root, fills its text and applies theme styles. The stored detail view also supplies the top
 * bar title, and the stored properties decide how cell type 3 rows are drawn.
 */
package com.normevo.ccreakta.fragments.statements;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionDetailView;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSection;
import com.normevo.ccreakta.fragments.statements.transactiondetails.StatementTransactionSectionRow;
import com.normevo.ccreakta.model.payment.StatementProperties;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

@Instrumented
public class TransactionDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreateView. Every addCell method appends its rows here, so
     * it must be bound before onViewCreated builds the UI.
     */
    @BindView(R.id.linTransactionDetailsRoot)
    LinearLayout linTransactionDetailsRoot;
    /**
     * Parsed from the KEY_STATEMENT_DETAIL argument in onViewCreated. It stays null until then,
     * and setCustomTopBar checks for that before setting the title.
     */
    private StatementTransactionDetailView statementTransactionDetailView;
    /**
     * Parsed from KEY_STATEMENT_PROPERTIES and read only for cell type 3 rows. A null value makes
     * those rows use the two-line layout.
     */
    private StatementProperties statementProperties;
    /**
     * Default month/day pattern, replaced in onCreate when the saved settings carry a back-office
     * date format.
     */
    private String dateFormat = "MM/dd";
    View view;

    /**
     * Returns a fragment with no arguments. The caller must attach a Bundle holding the
     * KEY_STATEMENT_DETAIL and KEY_STATEMENT_PROPERTIES JSON strings before the view is created,
     * because onViewCreated reads both from getArguments().
     */
    public static BaseFragment newInstance() {
        TransactionDetailsFragment fragment = new TransactionDetailsFragment();
        return fragment;
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both the configuration and its back-office date format must be present; otherwise the
        // field keeps its MM/dd default.
        if (prefHelper.getSettingsConfiguration() != null && prefHelper.getSettingsConfiguration().getBackOfficeDateFormat() != null) {
            setDateFormat(prefHelper.getSettingsConfiguration().getBackOfficeTrimmedDate());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself. ButterKnife then fills linTransactionDetailsRoot from this view.
        view = inflater.inflate(R.layout.fragment_transaction_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both keys hold JSON strings supplied by whoever opens this screen, and gson turns each
        // into its model type below.
        String jsonStatementTransactionDetailView = getArguments().getString("KEY_STATEMENT_DETAIL");
        String jsonStatementProperties = getArguments().getString("KEY_STATEMENT_PROPERTIES");
        StatementTransactionDetailView statementTransactionDetailView = gson.fromJson(jsonStatementTransactionDetailView, StatementTransactionDetailView.class);
        // Stored in the field before the UI is built, so setCustomTopBar and later calls can read
        // it. The local variable shadows the field of the same name.
        setStatementTransactionDetailView(statementTransactionDetailView);

        StatementProperties statementProperties = gson.fromJson(jsonStatementProperties, StatementProperties.class);
        setStatementProperties(statementProperties);
        // handleUi calls methods on the detail view without a null check, so the
        // KEY_STATEMENT_DETAIL argument must hold a JSON object.
        handleUi(statementTransactionDetailView);
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            // The title comes from the parsed detail view. If the top bar is set before
            // onViewCreated has run, the right icon and title are left unchanged.
            if (getStatementTransactionDetailView() != null) {
                customTopBar.hideRightIcon();
                customTopBar.setTitle(getStatementTransactionDetailView().getTitle());
            }
        }
    }

    /**
     * Summary rows are appended before any section, so they appear above every section row. Java
     * picks which addCellType1 overload runs from the declared type of getSummary().
     */
    private void handleUi(StatementTransactionDetailView statementTransactionDetailView) {
        addCellType1(statementTransactionDetailView.getSummary());
        addSection(statementTransactionDetailView.getStatementTransactionSections());
    }

    /**
     * Renders a single cell type 1 row: the description goes in the first text view and the
     * formatted amount in the second, inside the first child of layout_section_check_details. A
     * null row adds nothing.
     */
    private void addCellType1(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            // Each addCell method fetches the inflater, inflates with a null parent and then adds
            // the view to the root itself.
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.layout_section_check_details, null);
            getLinTransactionDetailsRoot().addView(v);
            // The last child is the view just added, so this re-reads v cast to the layout's root
            // type. The cast and the child-index lookups below depend on the layout's structure
            // and fail with a ClassCastException if it is reordered.
            LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
            LinearLayout linROot = (LinearLayout) mainLayout.findViewById(R.id.linROot);
            LinearLayout linearLayout = (LinearLayout) mainLayout.getChildAt(0);
            TextView txtDescription = (TextView) linearLayout.getChildAt(0);
            TextView txtAmount = (TextView) linearLayout.getChildAt(1);
            txtDescription.setText(statementTransactionSectionRow.getDescription());
            // The amount goes through Double.toString before formatting. For example, 12.5 becomes
            // "12.5" and is then handed to Utilities.getCurrencyWithAmount.
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));
            themeManager.applyPrimaryFontColor(txtAmount);
            themeManager.applyPrimaryFontColor(txtDescription);
            themeManager.applyPrimaryColor(linROot);
            Utilities.applyMarquee(txtDescription);
        }
    }

    /**
     * Renders each summary row as a subtitle and description pair using layout_section_summary, in
     * list order. A null or empty list adds nothing. It shares its name with the single-row
     * method, and Java chooses between them by argument type.
     */
    private void addCellType1(ArrayList<StatementTransactionSectionRow> summary) {
        if (summary != null && summary.size() > 0) {
            for (StatementTransactionSectionRow statementTransactionSectionRow : summary) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View v = vi.inflate(R.layout.layout_section_summary, null);
                getLinTransactionDetailsRoot().addView(v);
                LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
                // Child 0 is the subtitle and child 1 the description; reordering the layout's
                // children breaks these casts.
                TextView txtSubTitle = (TextView) mainLayout.getChildAt(0);
                TextView txtDescription = (TextView) mainLayout.getChildAt(1);
                txtSubTitle.setText(statementTransactionSectionRow.getSubTitle());
                txtDescription.setText(statementTransactionSectionRow.getDescription());
                themeManager.applyH2TextStyle(txtSubTitle);
                themeManager.applyH2TextStyle(txtDescription);
                themeManager.applySecondaryFontColor(txtDescription);
                themeManager.applySecondaryFontColor(txtSubTitle);
                themeManager.applySecondaryColor(mainLayout);
                Utilities.applyMarquee(txtDescription);
            }
        }

    }

    /**
     * Cell type 2 has the same two-text structure as the single-row type 1, built from
     * layout_section_total_charges, but applies no marquee to the description.
     */
    private void addCellType2(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.layout_section_total_charges, null);
            getLinTransactionDetailsRoot().addView(v);
            LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
            LinearLayout linROot = (LinearLayout) mainLayout.findViewById(R.id.linROot);
            LinearLayout linearLayout = (LinearLayout) mainLayout.getChildAt(0);
            TextView txtDescription = (TextView) linearLayout.getChildAt(0);
            TextView txtAmount = (TextView) linearLayout.getChildAt(1);
            txtDescription.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));
            themeManager.applyPrimaryFontColor(txtAmount);
            themeManager.applyPrimaryFontColor(txtDescription);
            themeManager.applyPrimaryColor(linROot);
        }

    }

    /**
     * Handles cell type 3 rows that stay on the two-line layout. Subtitle, description and amount
     * views are looked up by id inside a RelativeLayout root, and a divider is tinted with the
     * divider colour.
     */
    private void addCellType3(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.layout_section_total_two_lines, null);
            getLinTransactionDetailsRoot().addView(v);
            // This layout's root is a RelativeLayout, so the cast differs from the other cell
            // types.
            RelativeLayout mainLayout = (RelativeLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
            TextView txtDescription = (TextView) mainLayout.findViewById(R.id.txtSubTitle);
            TextView txtSubTitle = (TextView) mainLayout.findViewById(R.id.txtDescription);
            TextView txtAmount = (TextView) mainLayout.findViewById(R.id.txtAmount);
            View viewDivider = mainLayout.findViewById(R.id.viewDivider);
            txtSubTitle.setText(statementTransactionSectionRow.getSubTitle());
            txtDescription.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));
            themeManager.applyB1TextStyle(txtDescription);
            themeManager.applyB1TextStyle(txtSubTitle);
            themeManager.applyB1TextStyle(txtAmount);
            themeManager.applyDividerColor(viewDivider);
        }

    }

    /**
     * Cell type 4 shows only the description, in the first child of layout_section_cell_type_four.
     * The row must be non-null because it is used without a check.
     */
    private void addCellType4(StatementTransactionSectionRow statementTransactionSectionRow) {
        LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = vi.inflate(R.layout.layout_section_cell_type_four, null);
        getLinTransactionDetailsRoot().addView(v);
        LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
        TextView txtDescription = (TextView) mainLayout.getChildAt(0);
        txtDescription.setText(statementTransactionSectionRow.getDescription());
        themeManager.applyB1TextStyle(txtDescription);
    }

    /**
     * Cell type 5, also used for single-quantity type 3 rows: the description and the formatted
     * amount fill the two text views of layout_section_two_columns.
     */
    private void addCellType5(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.layout_section_two_columns, null);
            getLinTransactionDetailsRoot().addView(v);
            LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
            LinearLayout linearLayout = (LinearLayout) mainLayout.getChildAt(0);
            TextView txtDescription = (TextView) linearLayout.getChildAt(0);
            TextView txtAmount = (TextView) linearLayout.getChildAt(1);
            txtDescription.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));
            themeManager.applyB1TextStyle(txtDescription);
            themeManager.applyB1TextStyle(txtAmount);
        }

    }

    /**
     * Cell type 6 reuses layout_section_two_columns but fills it with subtitle then description
     * and formats no amount, so the second view holds plain text.
     */
    private void addCellType6(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.layout_section_two_columns, null);
            getLinTransactionDetailsRoot().addView(v);
            LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
            LinearLayout linearLayout = (LinearLayout) mainLayout.getChildAt(0);
            TextView txtDescription = (TextView) linearLayout.getChildAt(0);
            TextView txtAmount = (TextView) linearLayout.getChildAt(1);
            txtDescription.setText(statementTransactionSectionRow.getSubTitle());
            txtAmount.setText(statementTransactionSectionRow.getDescription());
            themeManager.applyB1TextStyle(txtDescription);
            themeManager.applyB1TextStyle(txtAmount);
        }

    }

    /**
     * Cell type 7 fills three text views found by id in layout_section_cell_type_three with
     * subtitle, description and formatted amount, then tints the divider.
     */
    private void addCellTypeThreeColumns(StatementTransactionSectionRow statementTransactionSectionRow) {
        if (statementTransactionSectionRow != null) {
            LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = vi.inflate(R.layout.layout_section_cell_type_three, null);
            getLinTransactionDetailsRoot().addView(v);
            LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
            TextView txtDescription = (TextView) mainLayout.findViewById(R.id.txtSubTitle);
            TextView txtDateTime = (TextView) mainLayout.findViewById(R.id.txtDescription);
            TextView txtAmount = (TextView) mainLayout.findViewById(R.id.txtWelcomeNote);
            View viewDivider = mainLayout.findViewById(R.id.viewDivider);
            txtDescription.setText(statementTransactionSectionRow.getSubTitle());
            txtDateTime.setText(statementTransactionSectionRow.getDescription());
            txtAmount.setText(Utilities.getCurrencyWithAmount(Double.toString(statementTransactionSectionRow.getAmount())));
            themeManager.applyB1TextStyle(txtDescription);
            themeManager.applyB1TextStyle(txtDateTime);
            themeManager.applyB1TextStyle(txtAmount);
            themeManager.applyDividerColor(viewDivider);
        }

    }

    /**
     * Walks the sections in order, adding an optional heading view and then one view per row. The
     * root ends up as heading, rows, heading, rows and so on. A null or empty list adds nothing.
     */
    private void addSection(ArrayList<StatementTransactionSection> statementTransactionSections) {
        if (statementTransactionSections != null && statementTransactionSections.size() > 0) {
            for (StatementTransactionSection statementTransactionSection : statementTransactionSections) {
                LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The heading view is inflated for every section but attached only when the
                // section has a heading. Rows are still rendered for sections without one.
                View v = vi.inflate(R.layout.layout_section, null);
                if (statementTransactionSection.getSectionHeading() != null) {
                    getLinTransactionDetailsRoot().addView(v);
                    LinearLayout mainLayout = (LinearLayout) getLinTransactionDetailsRoot().getChildAt(getLinTransactionDetailsRoot().getChildCount() - 1);
                    TextView txtHeading = (TextView) mainLayout.getChildAt(0);
                    txtHeading.setText(statementTransactionSection.getSectionHeading());
                    themeManager.applyH2ViewStyle(mainLayout);
                    themeManager.applyH2TextStyle(txtHeading);
                    Utilities.applyMarquee(txtHeading);
                }


                // A section with a null or empty row list contributes only its heading, if it has
                // one.
                if (statementTransactionSection.getStatementTransactionSectionRows() != null && statementTransactionSection.getStatementTransactionSectionRows().size() > 0) {
                    for (StatementTransactionSectionRow statementTransactionSectionRow : statementTransactionSection.getStatementTransactionSectionRows()) {
                        Utilities.log("Cell Type: ", String.valueOf(statementTransactionSectionRow.getCellType()));
                        // Cell types outside 1 to 7 match no case and add no view, so such rows
                        // are left out.
                        switch (statementTransactionSectionRow.getCellType()) {
                            case 1:
                                addCellType1(statementTransactionSectionRow);
                                break;

                            case 2:
                                addCellType2(statementTransactionSectionRow);
                                break;

                            case 3:
                                // Single items without a shown quantity use the two-column layout
                                if (getStatementProperties() != null) {
                                    if (!getStatementProperties().getStatementTransactionProperties().isShowQuantityForOneItem()) {
                                        // Example: with properties present,
                                        // isShowQuantityForOneItem false and quantity 1, the row
                                        // goes to addCellType5. Quantity 2 or null, a true flag,
                                        // or null properties all fall through to addCellType3. The
                                        // break inside this if leaves the switch, so addCellType3
                                        // is not also called.
                                        if (statementTransactionSectionRow.getQuantity() != null && statementTransactionSectionRow.getQuantity() < 2) {
                                            addCellType5(statementTransactionSectionRow);
                                            break;
                                        }
                                    }
                                }
                                addCellType3(statementTransactionSectionRow);
                                break;

                            case 4:
                                addCellType4(statementTransactionSectionRow);
                                break;

                            case 5:
                                addCellType5(statementTransactionSectionRow);
                                break;

                            case 6:
                                addCellType6(statementTransactionSectionRow);
                                break;

                            case 7:
                                addCellTypeThreeColumns(statementTransactionSectionRow);
                                break;
                        }
                    }
                }


            }

        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public StatementTransactionDetailView getStatementTransactionDetailView() {
        return statementTransactionDetailView;
    }

    /**
     * setCustomTopBar reads this value only when it is called, so setting it afterwards does not
     * refresh the title.
     */
    public void setStatementTransactionDetailView(StatementTransactionDetailView statementTransactionDetailView) {
        this.statementTransactionDetailView = statementTransactionDetailView;
    }

    public StatementProperties getStatementProperties() {
        return statementProperties;
    }

    /**
     * Read only while handleUi builds the sections, so changing it afterwards does not redraw type
     * 3 rows.
     */
    public void setStatementProperties(StatementProperties statementProperties) {
        this.statementProperties = statementProperties;
    }

    public LinearLayout getLinTransactionDetailsRoot() {
        return linTransactionDetailsRoot;
    }

    /**
     * Rows already built stay in the old container if the root is replaced after onViewCreated.
     */
    public void setLinTransactionDetailsRoot(LinearLayout linTransactionDetailsRoot) {
        this.linTransactionDetailsRoot = linTransactionDetailsRoot;
    }

}
