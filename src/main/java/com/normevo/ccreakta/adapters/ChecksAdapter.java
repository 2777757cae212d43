/*
 * Shows each MemberCheck as a card in a RecyclerView, with its number, location, date, total, paid
 * and balance, a pay button and an expandable details panel. The holder constructor looks up the
 * views and applies the theme once. Each bind fills the text, then sets the pay button from the
 * paid state and shows or hides the details panel from the check's isDetails() flag. Both buttons
 * carry the bound check as their tag and share the one click listener passed in, so that listener
 * reads the tag and the clicked view to know which check and which action. Exceptions are caught
 * and logged, so a failure can leave a card partly filled.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.newdesign.openchecks.MemberCheck;
import com.normevo.ccreakta.newdesign.front.check.CheckDetailsView;
import com.normevo.ccreakta.theme.ThemeManager;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class ChecksAdapter extends RecyclerView.Adapter<ChecksAdapter.memberChecksHolder> {


    /**
     * Held by reference, so the caller's changes to this list show up after a notify call.
     */
    ArrayList<MemberCheck> memberChecks;
    private final Context context;
    private final View.OnClickListener onClickListener;
    /**
     * Read from BaseApplication when the adapter is built; the holder constructor uses it straight
     * away, so it must already be set by then.
     */
    ThemeManager themeManager;

    public ChecksAdapter(ArrayList<MemberCheck> memberChecks, Context context, View.OnClickListener onClickListener) {
        this.memberChecks = memberChecks;
        this.context = context;
        this.onClickListener = onClickListener;
        themeManager=BaseApplication.themeManager;
    }

    /**
     * Returns null only when there is no list; an out-of-range position still throws from get.
     */
    public MemberCheck getItem(int position){
        if(memberChecks==null){
            return null;
        }
        return memberChecks.get(position);
    }

    @Override
    public int getItemCount() {
        return memberChecks.size();
    }

    /**
     * A null entry skips bind entirely, so a recycled holder keeps showing the check it last
     * displayed.
     */
    @Override
    public void onBindViewHolder(memberChecksHolder memberChecksHolder, int i) {

        MemberCheck memberCheck=memberChecks.get(i);
        if(memberCheck!=null){
            try {
                memberChecksHolder.bind(memberCheck);
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }
    }

    @Override
    public memberChecksHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Passing false leaves attaching the row to the RecyclerView itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_check,viewGroup,false);
        return new memberChecksHolder(v);
    }

    /**
     * Inner rather than static, so it can use the adapter's context, listener and themeManager.
     */
    public class memberChecksHolder  extends RecyclerView.ViewHolder{
        TextView txtCheckNo,lblTotal,txtDetails,lblPaid,txtPaid,lblBalance,txtBalance,txtDate,txtTotalValue;
        LinearLayout linContent1,linContent2,linContent3;
        Button btnDetails,btnPayNow;
        CardView cardViewParent,cardViewDetails;

        LinearLayout linDetails;

        public memberChecksHolder(View itemView) {
            super(itemView);

            try{

                cardViewParent=(CardView) itemView.findViewById(R.id.cardViewParent);
                cardViewDetails=(CardView) itemView.findViewById(R.id.cardViewDetails);
                linContent1=(LinearLayout) itemView.findViewById(R.id.linContent1);
                linContent2=(LinearLayout) itemView.findViewById(R.id.linContent2);
                linContent3=(LinearLayout) itemView.findViewById(R.id.linContent3);
                linDetails=(LinearLayout) itemView.findViewById(R.id.linDetails);
                txtCheckNo=(TextView) itemView.findViewById(R.id.txtCheckNo);
                lblTotal=(TextView) itemView.findViewById(R.id.lblTotal);
                txtTotalValue=(TextView) itemView.findViewById(R.id.txtTotalValue);
                txtDetails=(TextView) itemView.findViewById(R.id.txtDetails);
                lblPaid=(TextView) itemView.findViewById(R.id.lblPaid);
                txtPaid=(TextView) itemView.findViewById(R.id.txtPaid);
                txtDate=(TextView) itemView.findViewById(R.id.txtDate);
                lblBalance=(TextView) itemView.findViewById(R.id.lblBalance);
                txtBalance=(TextView) itemView.findViewById(R.id.txtBalance);
                btnDetails=(Button) itemView.findViewById(R.id.btnDetails);
                btnPayNow=(Button) itemView.findViewById(R.id.btnPayNow);


                // These styles are applied once per holder, not per bind; manageButtons and
                // manageDetails overwrite the buttons' look on every bind.
                themeManager.applyH2TextStyle(txtCheckNo);
                themeManager.applyBoldStyle(txtCheckNo);
                themeManager.applyBackgroundFontColor(txtCheckNo);
                btnDetails.setBackground(Utilities.getDrawableForViews(context,R.drawable.shape_cornered_blue_filled_2));
                themeManager.applyB1TextStyle(btnDetails);
                themeManager.applyBackgroundFontColor(btnDetails);

                btnPayNow.setBackground(Utilities.getDrawableForViews(context,R.drawable.shape_cornered_parrot_filled_new));
                themeManager.applyB1TextStyle(btnPayNow);
                themeManager.applyCustomFontColor(btnPayNow,"#ffffff");

                // These run after the theme colours above, so txtCheckNo and btnDetails end up
                // black and the background font colours set for them earlier are overridden.
                themeManager.applyCustomFontColor(txtBalance,"#000000");
                themeManager.applyCustomFontColor(txtCheckNo,"#000000");
                themeManager.applyCustomFontColor(txtDate,"#000000");
                themeManager.applyCustomFontColor(txtDetails,"#000000");
                themeManager.applyCustomFontColor(txtPaid,"#000000");
                themeManager.applyCustomFontColor(txtTotalValue,"#000000");
                themeManager.applyCustomFontColor(btnDetails,"#000000");
                themeManager.applyCustomFontColor(lblBalance,"#000000");
                themeManager.applyCustomFontColor(lblPaid,"#000000");
                themeManager.applyCustomFontColor(lblTotal,"#000000");

            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }

        /**
         * When the check is unpaid, the button is green with white "Pay Now" text, tagged with the
         * check and wired to the shared listener. When it is paid, the button is blue with "Paid"
         * text and its listener is removed, so taps do nothing; the tag is left as it was.
         */
        private void manageButtons(MemberCheck memberCheck) {
            try{
                // The two doubles are compared exactly, so any difference keeps "Pay Now". For
                // example, a total of 50.0 with 20.0 paid gives "Pay Now", and 50.0 with 50.0 paid
                // gives "Paid".
                if(memberCheck.getGrandTotal()!=memberCheck.getPaidAmount()){
                    btnPayNow.setBackground(Utilities.getDrawableForViews(context,R.drawable.shape_cornered_parrot_filled_new));
                    themeManager.applyB1TextStyle(btnPayNow);
                    themeManager.applyCustomFontColor(btnPayNow,"#ffffff");
                    btnPayNow.setText("Pay Now");
                    btnPayNow.setTag(memberCheck);
                    btnPayNow.setOnClickListener(onClickListener);
                }else {
                    btnPayNow.setBackground(Utilities.getDrawableForViews(context,R.drawable.shape_cornered_blue_filled_2));
                    themeManager.applyB1TextStyle(btnPayNow);
                    themeManager.applyBackgroundFontColor(btnPayNow);
                    btnPayNow.setText("Paid");
                    btnPayNow.setOnClickListener(null);
                }
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }

        /**
         * The details button is always wired and tagged, so the listener can toggle isDetails()
         * and rebind. When the flag is set, the panel is rebuilt, the button takes the filled
         * style with white text, and the card is shown. Otherwise the card is hidden, but
         * linDetails keeps whatever it held.
         */
        private void manageDetails(MemberCheck memberCheck) {
            try {
                btnDetails.setTag(memberCheck);
                btnDetails.setOnClickListener(onClickListener);
                if (memberCheck.isDetails()) {
                    // Holders are recycled, so without clearing first each bind would stack
                    // another CheckDetailsView in the panel.
                    linDetails.removeAllViews();
                    linDetails.addView(new CheckDetailsView(context, linDetails, memberCheck, BaseApplication.themeManager));
                    btnDetails.setBackground(Utilities.getDrawableForViews(context,R.drawable.shape_cornered_blue_filled_3));
                    themeManager.applyB1TextStyle(btnDetails);
                    themeManager.applyCustomFontColor(btnDetails,"#ffffff");
                    cardViewDetails.setVisibility(View.VISIBLE);
                } else {
                    btnDetails.setBackground(Utilities.getDrawableForViews(context,R.drawable.shape_cornered_blue_filled_2));
                    themeManager.applyB1TextStyle(btnDetails);
                    themeManager.applyCustomFontColor(btnDetails,"#000000");
                    cardViewDetails.setVisibility(View.GONE);
                }
            } catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
            }
        }

        /**
         * The text fields are filled first, then the buttons, then the details. An exception while
         * filling text skips both manage calls, leaving the buttons from the previous binding.
         */
        public void bind(MemberCheck memberCheck)
        {
            try{
                // For example, a check id of 1024 shows as "#1024".
                txtCheckNo.setText(new StringBuffer("#"+memberCheck.getCheckId()).toString());
                txtDetails.setText(memberCheck.getLocationName());
                // The check date is parsed with the pattern MM/dd/yyyy and shown with the pattern
                // MMM dd yyyy.
                txtDate.setText(Utilities.getFormattedDate(memberCheck.getCheckDate(),"MM/dd/yyyy","MMM dd yyyy"));
                txtTotalValue.setText(Utilities.getCurrencyWithAmount((Double.toString(memberCheck.getGrandTotal()))));
                txtPaid.setText(Utilities.getCurrencyWithAmount((Double.toString(memberCheck.getPaidAmount()))));
                // The balance is worked out here rather than read from the model. For example,
                // 50.0 - 20.0 gives 30.0, which is passed on as the string "30.0".
                txtBalance.setText(Utilities.getCurrencyWithAmount(Double.toString(memberCheck.getGrandTotal()-memberCheck.getPaidAmount())));
                manageButtons(memberCheck);
                manageDetails(memberCheck);
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }
    }
}
