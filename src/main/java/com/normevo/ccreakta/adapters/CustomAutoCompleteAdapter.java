/*
 * Feeds an AutoCompleteTextView with suggestions drawn from a fixed copy of the values it was
 * built with. performFiltering matches against that copy and fills the reused suggestions list.
 * publishResults then replaces the adapter's contents with the matches. When addNewEnabled is set
 * and nothing matches, the single entry Constants.ADD_NEW is offered instead. Rows are drawn with
 * the app's own layout and theme colours.
 */
package com.normevo.ccreakta.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.utils.Utilities;

import java.util.ArrayList;

public class CustomAutoCompleteAdapter extends ArrayAdapter<String> {

    /**
     * Kept as a separate copy because clear() and add() in publishResults change the list handed
     * to super, which is the caller's values list.
     */
    ArrayList<String> tempvalues;
    /**
     * Reused on every filtering pass and returned as the filter's result values.
     */
    ArrayList<String> suggestions;
    ArrayList<String> valuess;
    private final boolean addNewEnabled;

    public CustomAutoCompleteAdapter(Context context, ArrayList<String> values, boolean addNewEnabled) {
        super(context, android.R.layout.simple_list_item_1, values);
        this.valuess = values;
        tempvalues = new ArrayList<String>(values);
        suggestions = new ArrayList<String>(values);
        this.addNewEnabled=addNewEnabled;

    }

    @Override
    public Filter getFilter() {
        return myFilter;
    }

    Filter myFilter = new Filter() {

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return (String) (resultValue);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns empty results with a count of 0, so publishResults leaves
            // the current list in place.
            if (constraint != null) {
                suggestions.clear();

                for (String logs : tempvalues) {
                    // A value matches when it starts with the raw constraint (case-sensitive), or
                    // when its lowercase form contains the trimmed constraint. The constraint
                    // itself is not lowercased. For example, "Apple" matches "Ap" and "pl", but
                    // not "PL".
                    if (logs.startsWith(constraint.toString()) || logs.toLowerCase().contains(constraint.toString().trim())) {
                        suggestions.add(logs);
                    }
                }

                // ADD_NEW is offered only when no value matched and the adapter allows adding new
                // entries.
                if(suggestions.size()==0) {
                    if(addNewEnabled) {
                        suggestions.add(Constants.ADD_NEW);
                    }
                }


                FilterResults filterResults = new FilterResults();
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            try {

                ArrayList<String> clientList = (ArrayList<String>) filterResults.values;
                // A result count of 0 keeps the previously shown list.
                if (filterResults != null && filterResults.count > 0) {
                    clear();
                    for (String logs : clientList) {
                        add(logs);
                        notifyDataSetChanged();
                    }
                }

            }catch (Exception e){
                Utilities.log(e);
            }
        }
    };

    /**
     * A passed-in convertView is reused; otherwise the custom row layout is inflated in place of
     * the simple_list_item_1 given to super. The theme colours are reapplied on every call.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String value = getItem(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_custom_filter, parent, false);
        }

        TextView txtValue = (TextView) convertView.findViewById(R.id.txtValue);
        View viewDivider=convertView.findViewById(R.id.viewDivider);
        if (txtValue != null) {
            txtValue.setText(value);
        }
        BaseApplication.themeManager.applyDividerColor(viewDivider);
        BaseApplication.themeManager.applySecondaryFontColor(txtValue);


        return convertView;
    }
}
