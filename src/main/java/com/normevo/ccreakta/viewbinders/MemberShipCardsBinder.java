/*
 * Binds a MemberCard to a membership card row, rendering its card code as barcode images and
 * showing the card name. The codeTypeId fixed at construction picks the same code style for every
 * row. Bitmaps are generated with ZXing through Utilities.encodeAsBitmap on each bind, and an
 * encoding failure is only logged, leaving the affected image without a new bitmap.
 */
package com.normevo.ccreakta.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.member.model.MemberCard;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.viewbinders.abstracts.ViewBinder;

public class MemberShipCardsBinder extends ViewBinder<MemberCard>
{
    private Context context;
    private View.OnClickListener listener;
    /**
     * Values other than 0–3 fall to the default branch: no code is drawn, and neither image's
     * visibility is touched.
     */
    private int codeTypeId;

    public MemberShipCardsBinder(Context context, View.OnClickListener listener, int codeTypeId)
    {
        super(R.layout.list_item_membership_card);
        this.context = context;
        this.listener = listener;
        this.codeTypeId = codeTypeId;
    }

    /**
     * Only case 3 writes and reads it; each such bind overwrites it with the current card's QR
     * code.
     */
    private Bitmap bitmapHorizontal;

    @Override
    public void bindView(MemberCard item, int position, int viewType, View convertView, Activity activity)
    {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Staying null in mode 0, in the default branch or after a failed encode makes the final
        // setImageBitmap clear the main image.
        Bitmap bitmapCard = null;
        // 0: no code, 1: CODE_128, 2: QR, 3: CODE_128 with a QR code below
        switch (codeTypeId) {
            case 0:
                holder.imgBarcodeBottom.setVisibility(View.GONE);
                holder.imgBarcode.setVisibility(View.GONE);
                break;
            case 1:
                holder.imgBarcodeBottom.setVisibility(View.GONE);

                try {
                    // The linear code uses a wide 300×100 dp area, converted to pixels, while the
                    // QR code uses a square 200×200 dp area.
                    bitmapCard = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.CODE_128, Utilities.dpToPx(300), Utilities.dpToPx(100));
                } catch (WriterException e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case 2:
                holder.imgBarcodeBottom.setVisibility(View.GONE);

                try {
                    bitmapCard = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.QR_CODE, Utilities.dpToPx(200), Utilities.dpToPx(200));
                } catch (WriterException e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }
                break;
            case 3:
                // The main image gets the CODE_128 code and the bottom image gets the QR code. If
                // the first encode throws, the QR lines are skipped and the bottom image keeps its
                // previous bitmap.
                holder.imgBarcodeBottom.setVisibility(View.VISIBLE);

                try {
                    bitmapCard = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.CODE_128, Utilities.dpToPx(300), Utilities.dpToPx(100));
                    bitmapHorizontal = Utilities.encodeAsBitmap(item.getCardCode(), BarcodeFormat.QR_CODE, Utilities.dpToPx(200), Utilities.dpToPx(200));
                    holder.imgBarcodeBottom.setImageBitmap(bitmapHorizontal);
                } catch (WriterException e) {
                    Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
                }

                break;
            default:
                break;
        }

        // Runs for every mode, so a null bitmap clears the barcode image.
        holder.imgBarcode.setImageBitmap(bitmapCard);
        holder.txtFamilyMemberName.setText(item.getCardName());

        BaseApplication.themeManager.applyDividerColor(holder.viewDivider);
    }

    @Override
    public BaseViewHolder createViewHolder(View view)
    {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends BaseViewHolder
    {
        ImageView imgBarcode,imgBarcodeBottom;
        TextView txtFamilyMemberName;
        View viewDivider;

        /**
         * Looks up the row's views once, for reuse on every bind.
         */
        ViewHolder(View view)
        {
            imgBarcode=(ImageView) view.findViewById(R.id.imgBarcode);
            viewDivider=view.findViewById(R.id.viewDivider);
            imgBarcodeBottom=(ImageView) view.findViewById(R.id.imgBarcodeBottom);
            txtFamilyMemberName = (TextView) view.findViewById(R.id.txtFamilyMemberName);
        }
    }
}
