package com.normevo.ccreakta.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.BuildConfig;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapter;
import com.normevo.ccreakta.model.member.MemberSession;
import com.normevo.websockets.utils.EncryptionDecryption;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Helpers shared by every screen: logging, text and date formats, currency, images, keyboard, network,
 * files, and the field encryption the club's services use (DESede with the key in DockActivity.NSkey).
 */
public class Utilities {

    private static final String TAG = "ccreakta";

    // ----------------------------------------------------------------- logging

    public static void log(String tag, String message) {
        Log.d(tag == null ? TAG : tag, message == null ? "null" : message);
    }

    public static void log(String message) {
        log(TAG, message);
    }

    public static void log(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, throwable.getMessage() == null ? throwable.toString() : throwable.getMessage(), throwable);
        }
    }

    // ----------------------------------------------------------------- text

    public static boolean notNullOrEmpty(String text) {
        return text != null && !text.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isObjectNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValidEmaill(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * True for text that is a server address with its scheme, e.g. "http://host:8080/app".
     */
    public static boolean isURL(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    /**
     * Wraps an HTML fragment in a full page, so a web view shows it scaled to the screen.
     */
    public static String getValidHtml(String html) {
        if (html == null) {
            return "";
        }
        if (html.toLowerCase(Locale.US).contains("<html")) {
            return html;
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
                + html + "</body></html>";
    }

    public static void applyMarquee(TextView textView) {
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMarqueeRepeatLimit(-1);
        textView.setSingleLine(true);
        textView.setSelected(true);
    }

    // ----------------------------------------------------------------- dates

    public static String getFormattedDate(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    /**
     * Rewrites a date from one pattern into another, e.g. "03/05/1990" from "MM/dd/yyyy" into
     * "MMM dd yyyy" gives "Mar 05 1990"; text that doesn't parse is returned as it is.
     */
    public static String getFormattedDate(String date, String fromFormat, String toFormat) {
        if (date == null) {
            return "";
        }
        try {
            Date parsed = new SimpleDateFormat(fromFormat, Locale.US).parse(date);
            return new SimpleDateFormat(toFormat, Locale.US).format(parsed);
        } catch (Exception e) {
            log(TAG, e.getMessage());
            return date;
        }
    }

    public static Date getDateFromCustomFormat(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.US).parse(date);
        } catch (ParseException e) {
            log(TAG, e.getMessage());
            return null;
        }
    }

    /**
     * Minutes from the first time of day to the second ("hh:mm a" or "HH:mm"); negative when the
     * second is earlier.
     */
    public static long getTimeDifference(String time, String otherTime) {
        Date first = parseTime(time);
        Date second = parseTime(otherTime);
        if (first == null || second == null) {
            return 0;
        }
        return (first.getTime() - second.getTime()) / 60000L;
    }

    private static Date parseTime(String time) {
        if (time == null) {
            return null;
        }
        String[] formats = {"hh:mm a", "HH:mm:ss", "HH:mm", "MM/dd/yyyy hh:mm a"};
        for (String format : formats) {
            try {
                return new SimpleDateFormat(format, Locale.US).parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String getUTCdatetimeAsString() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    // ----------------------------------------------------------------- currency

    public static String getCurrencyWithAmount(String amount) {
        try {
            return NumberFormat.getCurrencyInstance(Locale.US).format(Double.parseDouble(amount == null ? "0" : amount));
        } catch (NumberFormatException e) {
            return amount;
        }
    }

    public static String getCurrencyWithAmountInt(double amount) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
        return format.format(amount);
    }

    // ----------------------------------------------------------------- views and images

    public static Drawable getDrawableForViews(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        return drawable == null ? null : drawable.mutate();
    }

    public static void setViewDrawablesLTRB(Context context, TextView view, Drawable left, Drawable top, Drawable right, Drawable bottom) {
        view.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    public static Picasso picasso(Context context) {
        if (context == null) {
            return null;
        }
        return Picasso.with(context);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        if (notNullOrEmpty(url) && picasso(context) != null) {
            picasso(context).load(url).into(imageView);
        }
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder) {
        if (picasso(context) == null) {
            return;
        }
        if (notNullOrEmpty(url)) {
            RequestCreator creator = picasso(context).load(url);
            if (placeholder != 0) {
                creator.placeholder(placeholder).error(placeholder);
            }
            creator.into(imageView);
        } else if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
    }

    public static Bitmap getBitmapFromBase64(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A club font: one bundled under res/font (name in fontsMap), else assets/fonts/NAME.otf or .ttf;
     * null when none is found.
     */
    public static Typeface createFontFromAssets(Context context, String fontName, Map<String, Integer> fontsMap) {
        try {
            if (fontsMap != null && fontsMap.get(fontName) != null) {
                return ResourcesCompat.getFont(context, fontsMap.get(fontName));
            }
        } catch (Exception e) {
            log(TAG, e.getMessage());
        }
        String[] names = {fontName, fontName.replace(" ", "-")};
        for (String name : names) {
            for (String extension : new String[]{".otf", ".ttf"}) {
                try {
                    return Typeface.createFromAsset(context.getAssets(), "fonts/" + name + extension);
                } catch (Exception ignored) {
                }
            }
        }
        return null;
    }

    // ----------------------------------------------------------------- keyboard

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardEditText(Context context, EditText editText) {
        if (context == null || editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // ----------------------------------------------------------------- device and network

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getAndroidUniqueId() {
        Context context = BaseApplication.getAppContext();
        String id = context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? Build.SERIAL : id;
    }

    /**
     * An answer with no body gets the message for the server it came from (central or club).
     */
    public static void setErrorMessage(String url, Response response) {
        Client centralServer = Configuration.getInstance().getCentralServer();
        if (centralServer != null && centralServer.getClientServer() != null && url.contains(centralServer.getClientServer())) {
            response.setErrorMessage(CallbackAdapter.CENTRAL_SERVER_ERROR);
        } else {
            response.setErrorMessage(CallbackAdapter.CLUB_SERVER_ERROR);
        }
    }

    // ----------------------------------------------------------------- files

    public static File createTempFile(Context context, String name, String content, String extension) {
        try {
            File file = new File(context.getCacheDir(), name + extension);
            writeFile(file, content == null ? new byte[0] : content.getBytes("UTF-8"));
            return file;
        } catch (IOException e) {
            log(e);
            return null;
        }
    }

    /**
     * Writes an attachment (its content Base64 encoded) into the app's files and returns the file.
     */
    public static File createFileOnSdCard(Context context, String fileName, String base64Content) {
        try {
            File dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            File file = new File(dir, fileName);
            writeFile(file, Base64.decode(base64Content, Base64.DEFAULT));
            return file;
        } catch (Exception e) {
            log(e);
            return null;
        }
    }

    private static void writeFile(File file, byte[] bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    public static void openFile(Context context, File file) throws IOException {
        if (file == null || !file.exists()) {
            throw new IOException("File not found");
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase(Locale.US));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new IOException("No application can open " + file.getName());
        }
    }

    // ----------------------------------------------------------------- club services: session and encryption

    /**
     * The member's session sent with every call to the club's services, as JSON.
     */
    public static String getMemberSession() {
        MemberSession session = new MemberSession();
        Member member = Configuration.getInstance().getMember();
        Client client = Configuration.getInstance().getClient();
        if (member != null) {
            session.setMemberId(member.getMemberId());
        }
        if (client != null) {
            session.setSiteId(client.getSiteId());
            session.setCompanyId(client.getCompanyId());
            session.setCurrentSiteId(client.getSiteId());
            session.setCurrentCompanyId(client.getCompanyId());
        }
        session.setClubNowVersion(BuildConfig.VERSION_CODE);
        session.setSourceVersion(BuildConfig.VERSION_NAME);
        session.setDeviceModelName(Build.MODEL);
        session.setDeviceOSVersion(Build.VERSION.RELEASE);
        return new Gson().toJson(session);
    }

    /**
     * The club's access token with the time it is sent, encrypted with the club key when there is one.
     */
    public static String getEncryptedAuthKey() {
        String token = null;
        Context context = BaseApplication.getAppContext();
        if (context != null && new BasePreferenceHelper(context).getSettingsConfiguration() != null) {
            token = new BasePreferenceHelper(context).getSettingsConfiguration().getClientAccessToken();
        }
        if (token == null) {
            return "";
        }
        return encrypt(token + "|" + getUTCdatetimeAsString(), DockActivity.NSkey);
    }

    /**
     * The same address with its path below the services root encrypted with the club key.
     */
    public static String getUrlToEncrypt(String url) {
        Client client = Configuration.getInstance().getClient();
        if (client == null || client.getServicesRoot() == null || !url.startsWith(client.getServicesRoot()) || DockActivity.NSkey == null) {
            return url;
        }
        String path = url.substring(client.getServicesRoot().length());
        try {
            return client.getServicesRoot() + URLEncoder.encode(encrypt(path, DockActivity.NSkey).trim(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }

    public static String getEncryptedImageUrl(String imageUrl) {
        if (imageUrl == null || !DockActivity.encryptionEnabled) {
            return imageUrl;
        }
        return getUrlToEncrypt(imageUrl);
    }

    private static String encrypt(String value, String key) {
        if (value == null || key == null) {
            return value;
        }
        return EncryptionDecryption.encrypt(value, key).trim();
    }

    private static String decrypt(String value, String key) {
        if (value == null || key == null) {
            return value;
        }
        return EncryptionDecryption.decrypt(value, key);
    }

    /**
     * The member's sign-in record as kept on the device: number, e-mail and password encrypted.
     */
    public static MemberCD encryptMember(MemberCD memberCD, String key) {
        if (memberCD == null) {
            return null;
        }
        memberCD.setMemberNumber(encrypt(memberCD.getMemberNumber(), key));
        memberCD.setPrimaryEmail(encrypt(memberCD.getPrimaryEmail(), key));
        memberCD.setPassword(encrypt(memberCD.getPassword(), key));
        return memberCD;
    }

    public static MemberCD decryptMember(MemberCD memberCD, String key) {
        if (memberCD == null) {
            return null;
        }
        memberCD.setMemberNumber(decrypt(memberCD.getMemberNumber(), key));
        memberCD.setPrimaryEmail(decrypt(memberCD.getPrimaryEmail(), key));
        memberCD.setPassword(decrypt(memberCD.getPassword(), key));
        return memberCD;
    }

    /**
     * The new member services send the member's number and e-mail encrypted; the legacy ones send
     * them plain.
     */
    public static <T extends Member> T decryptMember(T member, String key, boolean useNewService) {
        if (member == null || !useNewService) {
            return member;
        }
        member.setMemberNumber(decrypt(member.getMemberNumber(), key));
        member.setPrimaryEmail(decrypt(member.getPrimaryEmail(), key));
        return member;
    }

    /**
     * Sign-in to the new member services sends the password encrypted.
     */
    public static Member encryptPasswordFields(Member member, String key, boolean useNewService) {
        if (member == null || !useNewService) {
            return member;
        }
        member.setPassword(encrypt(member.getPassword(), key));
        return member;
    }

    /**
     * A club kept encrypted: its server address fields are decrypted in place.
     */
    public static Client decryptClient(Client client, String key) {
        if (client == null) {
            return null;
        }
        client.setProtocol(decrypt(client.getProtocol(), key));
        client.setClientServer(decrypt(client.getClientServer(), key));
        client.setApplicationName(decrypt(client.getApplicationName(), key));
        client.setServicesRoot(decrypt(client.getServicesRoot(), key));
        client.setApplicationRootUrl(decrypt(client.getApplicationRootUrl(), key));
        client.setUrlExt(decrypt(client.getUrlExt(), key));
        return client;
    }

    // ----------------------------------------------------------------- date picker

    /**
     * A date picker dialog that hands the picked date (a Date) to its callback.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        private OnItemClickCallback callback;

        public void setCallback(OnItemClickCallback callback) {
            this.callback = callback;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            return new DatePickerDialog(requireActivity(), this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, dayOfMonth, 0, 0, 0);
            if (callback != null) {
                callback.onItemClicked(calendar.getTime());
            }
        }
    }
}
