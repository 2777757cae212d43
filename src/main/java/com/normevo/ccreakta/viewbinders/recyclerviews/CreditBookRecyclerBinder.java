/*
 * Shows a list of CreditBook entries in a RecyclerView, drawing each row either as a section
 * heading or as a block of four lines. Each item's getType value picks the row kind: 1 gives a
 * heading holder and 2 a details holder. getItemViewType and onBindViewHolder both dispatch on
 * that value, so the cast made while binding matches the holder created for the row.
 * setCreditBooks only replaces the list reference, so a caller must refresh the adapter for the
 * change to show. Binding errors are caught and logged rather than thrown.
 */
package com.normevo.ccreakta.viewbinders.recyclerviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.customviews.AnyTextView;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.statement.CreditBook;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class CreditBookRecyclerBinder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<CreditBook> creditBooks;

    /**
     * Type codes compared with CreditBook.getType(); they also serve as the RecyclerView view
     * types.
     */
    private final int ROW_DISPLAY_TYPE_HEADINGS=1;
    private final int ROW_DISPLAY_TYPE_DETAILS=2;
    private View.OnClickListener listener;


    public CreditBookRecyclerBinder(Context context, ArrayList<CreditBook> creditBooks) {
        this.context = context;
        this.creditBooks = creditBooks;
    }

    public ArrayList<CreditBook> getCreditBooks() {
        return creditBooks;
    }
    @Override
    public int getItemViewType(int position) {

        // With a non-empty list the row's own type is returned; a null or empty list gives -1,
        // which matches neither row kind.
        if(creditBooks != null && creditBooks.size()>0)
            return creditBooks.get(position).getType();
        return -1;
    }

    public void setCreditBooks(ArrayList<CreditBook> creditBooks) {
        this.creditBooks = creditBooks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        RecyclerView.ViewHolder viewHolder = null;
        View view;

        switch (viewType) {
            case ROW_DISPLAY_TYPE_HEADINGS:
                // Inflated from the adapter's context with attachToRoot false, so RecyclerView
                // attaches the row itself.
                view = LayoutInflater.from(context).inflate(R.layout.list_item_credit_heading, parent, false);
                viewHolder = new HeadingHolder(view);
                break;
            case ROW_DISPLAY_TYPE_DETAILS:
                view = LayoutInflater.from(context).inflate(R.layout.list_item_recent_heading_x4, parent, false);
                viewHolder = new DetailsHolds(view);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Any exception, including a failed cast or an index past the list, is logged with its
        // message, and the recycled row keeps what it showed before.
        try {
            CreditBook creditBook = creditBooks.get(position);
            int type = creditBook.getType();
            // Dispatches on the item's type again, so the cast below matches the holder chosen in
            // onCreateViewHolder for the same position.
            switch (type) {
                case ROW_DISPLAY_TYPE_HEADINGS:
                    ((HeadingHolder) holder).bind(creditBook,position);
                    break;
                case ROW_DISPLAY_TYPE_DETAILS:
                    ((DetailsHolds) holder).bind(creditBook,position);
                    break;
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }


    @Override
    public int getItemCount() {
        return creditBooks.size();
    }


    /**
     * Row for a section title: a themed bar holding the heading text.
     */
    public class HeadingHolder extends RecyclerView.ViewHolder {

        LinearLayout linSectionHeading;
        AnyTextView txtHeading;


        public HeadingHolder(View itemView) {
            super(itemView);
            linSectionHeading = itemView.findViewById(R.id.linSectionHeading);
            txtHeading=itemView.findViewById(R.id.txtHeading);

            // Theme styling runs once when the holder is created, not on each bind.
            BaseApplication.themeManager.applyPrimaryColor(linSectionHeading);
            BaseApplication.themeManager.applyH2TextStyle(txtHeading);
        }

        public void bind(CreditBook creditBook,int position){
            try {
                // Reads the name from the adapter's current list by position rather than from the
                // passed item; both are the same entry when called from onBindViewHolder.
                txtHeading.setText(getCreditBooks().get(position).getBookName());

            } catch (Exception ex){
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }

    /**
     * Row showing the book name followed by three labelled amounts.
     */
    public class DetailsHolds extends RecyclerView.ViewHolder {
        AnyTextView lblLine1,lblLine2,lblLine3,lblLine4;
        AnyTextView lblLine2Value,lblLine3Value,lblLine4Value;


        public DetailsHolds(View itemView) {
            super(itemView);
            lblLine1 = itemView.findViewById(R.id.lblLine1);
            lblLine2= itemView.findViewById(R.id.lblLine2);
            lblLine3 = itemView.findViewById(R.id.lblLine3);
            lblLine4 = itemView.findViewById(R.id.lblLine4);

            lblLine2Value = itemView.findViewById(R.id.lblLine2Value);
            lblLine3Value = itemView.findViewById(R.id.lblLine3Value);
            lblLine4Value = itemView.findViewById(R.id.lblLine4Value);


            // Only the first line, the book name, gets the primary color and heading style; the
            // amount lines keep the layout's styling.
            BaseApplication.themeManager.applyPrimaryColor(lblLine1);
            BaseApplication.themeManager.applyH2TextStyle(lblLine1);
        }

        public void bind(CreditBook creditBook,int position){
            try {
                // A book shows its name, then its issue amount, used amount and getRemaining value
                // on three labelled lines, each formatted by Utilities.getCurrencyWithAmount.
                lblLine1.setText(creditBook.getBookName());

                lblLine2.setText("Issued Amount");
                lblLine2Value.setText(Utilities.getCurrencyWithAmount(creditBook.getIssueAmount()));

                lblLine3.setText("Redeemed Amount");
                lblLine3Value.setText(Utilities.getCurrencyWithAmount(creditBook.getUsedAmount()));

                lblLine4.setText("Remaining Amount");
                lblLine4Value.setText(Utilities.getCurrencyWithAmount(creditBook.getRemaining()));


            } catch (Exception ex){
                // A failure partway leaves the earlier lines set and the later ones showing old
                // text.
                Utilities.log(Constants.KEY_PACKAGE, ex.getMessage());
            }
        }
    }


}
