package com.normevo.ccreakta.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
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
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.google.gson.Gson;
import com.normevo.ccreakta.BaseApplication;
import com.normevo.ccreakta.BuildConfig;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.SplashActivityCC;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.callbacks.OnReceivedCallBack;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.coredata.Member;
import com.normevo.ccreakta.coredata.MemberCD;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.api.retrofit.CallbackAdapter;
import com.normevo.ccreakta.model.member.MemberSession;
import com.normevo.ccreakta.model.TTime;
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

    // ----------------------------------------------------------------- notifications

    /** Channel of the check-in notifications the beacon and location services post. */
    public static final String CHECK_IN_CHANNEL = "channel-check-in";
    public static final int CHECK_IN_NOTIFICATION_ID = 5;

    /**
     * Posts a notification with the given text, title and ticker that opens the app at its start
     * screen when tapped; the beacon services post it when the club asks the member to check in.
     */
    public static void postCheckInNotification(Context context, String text, String title, String ticker) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHECK_IN_CHANNEL, title, NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent(context, SplashActivityCC.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, CHECK_IN_NOTIFICATION_ID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHECK_IN_CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(CHECK_IN_NOTIFICATION_ID, builder.build());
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
        // An editable field (an EditText, an AutoCompleteTextView) cannot scroll as a marquee.
        if (textView instanceof android.widget.EditText) {
            textView.setSingleLine(true);
            return;
        }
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
    public static int getTimeDifference(String time, String otherTime) {
        Date first = parseTime(time);
        Date second = parseTime(otherTime);
        if (first == null || second == null) {
            return 0;
        }
        return (int) ((first.getTime() - second.getTime()) / 60000L);
    }

    /**
     * The time of day the given number of minutes after time, in time's own format ("hh:mm a",
     * "HH:mm", ...); 09:00 AM and "60" give 10:00 AM. Null when either cannot be read.
     */
    public static String addMinutesInCurrentTime(String time, String minutes) {
        if (time == null || minutes == null) {
            return null;
        }
        String[] formats = {"hh:mm a", "HH:mm:ss", "HH:mm"};
        for (String format : formats) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
                Date date = dateFormat.parse(time.trim());
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                calendar.add(Calendar.MINUTE, Integer.parseInt(minutes.trim()));
                return dateFormat.format(calendar.getTime());
            } catch (ParseException | NumberFormatException ignored) {
            }
        }
        return null;
    }

    /**
     * The value with leading zeros to the given number of digits: (2, 5) gives "05".
     */
    public static String getFormmatedDecimals(int digits, int value) {
        return String.format(Locale.US, "%0" + digits + "d", value);
    }

    /**
     * The date in the given format as a calendar; null when it cannot be read.
     */
    public static Calendar getCurrentDateInCalendar(String date, String format) {
        Date parsed = getDateFromCustomFormat(date, format);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        return calendar;
    }

    /**
     * A new calendar the given number of days after calendar; calendar itself is left as it is.
     */
    public static Calendar getCurrentDateWithAdvanceDays(Calendar calendar, int days) {
        if (calendar == null) {
            return null;
        }
        Calendar advanced = (Calendar) calendar.clone();
        advanced.add(Calendar.DAY_OF_MONTH, days);
        return advanced;
    }

    /**
     * Hours, minutes and seconds from now until the given date and time ("MM/dd/yyyy hh:mm a" or
     * "MM/dd/yyyy HH:mm:ss"); null when it cannot be read or is not in the future.
     */
    public static TTime getDifferenceInTime(String dateTime) {
        if (dateTime == null) {
            return null;
        }
        String[] formats = {"MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy hh:mm a", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy HH:mm"};
        for (String format : formats) {
            try {
                Date date = new SimpleDateFormat(format, Locale.US).parse(dateTime.trim());
                long seconds = (date.getTime() - System.currentTimeMillis()) / 1000L;
                if (seconds <= 0) {
                    return null;
                }
                TTime tTime = new TTime();
                tTime.setHours((int) (seconds / 3600));
                tTime.setMinutes((int) (seconds % 3600 / 60));
                tTime.setSeconds((int) (seconds % 60));
                return tTime;
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * The times of a day every interval minutes, "hh:mm a", from 12:00 AM: 15 gives 96 labels.
     */
    public static String[] getTimeLapses(int interval) {
        if (interval <= 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        String[] times = new String[(24 * 60) / interval];
        for (int i = 0; i < times.length; i++) {
            times[i] = format.format(calendar.getTime());
            calendar.add(Calendar.MINUTE, interval);
        }
        return times;
    }

    /**
     * True when time lies within [startTime, endTime], all times of day.
     */
    public static boolean timeIsInRange(String time, String startTime, String endTime) {
        Date date = parseTime(time);
        Date start = parseTime(startTime);
        Date end = parseTime(endTime);
        if (date == null || start == null || end == null) {
            return false;
        }
        return !date.before(start) && !date.after(end);
    }

    /**
     * True when slotTime is not earlier than currentTime, both times of day.
     */
    public static boolean checktimings(String currentTime, String slotTime) {
        Date current = parseTime(currentTime);
        Date slot = parseTime(slotTime);
        if (current == null || slot == null) {
            return false;
        }
        return !slot.before(current);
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

    public static String getCurrencyWithAmount(double amount) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(amount);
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

    /**
     * Loads the image within maxSize pixels a side (centred inside, or cropped to fill with
     * centerCrop); with onlyScaleDown a smaller image is not enlarged.
     */
    public static void displayImage(Context context, String url, ImageView imageView, int placeholder, int maxSize, boolean onlyScaleDown, boolean centerCrop) {
        if (picasso(context) == null) {
            return;
        }
        if (notNullOrEmpty(url)) {
            RequestCreator creator = picasso(context).load(url).resize(maxSize, maxSize);
            creator = centerCrop ? creator.centerCrop() : creator.centerInside();
            if (onlyScaleDown) {
                creator.onlyScaleDown();
            }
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

    /** As hideKeyboard(Activity), for callers that hold their activity as a Context. */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            hideKeyboard((Activity) context);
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
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file), type == null ? "*/*" : type);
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

    // ----------------------------------------------------------------- member part

    /**
     * The text underlined, as the profile screens show e-mails and phone numbers; null gives "".
     */
    public static android.text.SpannableString getSpannableString(String text) {
        android.text.SpannableString spannable = new android.text.SpannableString(text == null ? "" : text);
        spannable.setSpan(new android.text.style.UnderlineSpan(), 0, spannable.length(), 0);
        return spannable;
    }

    /**
     * Loads the image afresh (not from Picasso's caches), as after the member changed the picture.
     */
    public static void displayImageWithoutCache(Context context, String url, ImageView imageView, int placeholder) {
        if (picasso(context) == null) {
            return;
        }
        if (notNullOrEmpty(url)) {
            RequestCreator creator = picasso(context).load(url)
                    .memoryPolicy(com.squareup.picasso.MemoryPolicy.NO_CACHE, com.squareup.picasso.MemoryPolicy.NO_STORE)
                    .networkPolicy(com.squareup.picasso.NetworkPolicy.NO_CACHE);
            if (placeholder != 0) {
                creator.placeholder(placeholder).error(placeholder);
            }
            creator.into(imageView);
        } else if (placeholder != 0) {
            imageView.setImageResource(placeholder);
        }
    }

    /**
     * The member with the profile fields of MemberDetails (those the member does not carry stay
     * unset); a MemberDetails is returned as it is.
     */
    public static com.normevo.ccreakta.coredata.MemberDetails converMemberToMemberDetails(Member member) {
        if (member == null) {
            return null;
        }
        if (member instanceof com.normevo.ccreakta.coredata.MemberDetails) {
            return (com.normevo.ccreakta.coredata.MemberDetails) member;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(member), com.normevo.ccreakta.coredata.MemberDetails.class);
    }

    public static boolean isValidList(java.util.List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static void showGpsSettings(Activity activity) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (Exception e) {
            log(e);
        }
    }

    public static void openAppSettings(Activity activity) {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            log(e);
        }
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * The 100 years up to the current one, oldest first.
     */
    public static String[] getPreviousYearsAsArray() {
        int current = getCurrentYear();
        String[] years = new String[100];
        for (int i = 0; i < years.length; i++) {
            years[i] = Integer.toString(current - years.length + 1 + i);
        }
        return years;
    }

    /**
     * Whether the postal code fits the country's format: five digits (or ZIP+4) in the US, "A1A 1A1"
     * in Canada, elsewhere letters, digits, spaces and hyphens, at most 10. An empty code passes.
     */
    public static boolean isValidZipCode(String zipCode, com.normevo.ccreakta.dao.lookup.Country country) {
        if (isNullOrEmpty(zipCode)) {
            return true;
        }
        String code = zipCode.trim();
        String iso = country != null && country.getCountryIsoCode2() != null ? country.getCountryIsoCode2() : "";
        if ("US".equalsIgnoreCase(iso)) {
            return code.matches("\\d{5}(-\\d{4})?");
        }
        if ("CA".equalsIgnoreCase(iso)) {
            return code.matches("[A-Za-z]\\d[A-Za-z][ -]?\\d[A-Za-z]\\d");
        }
        return code.matches("[A-Za-z0-9 -]{1,10}");
    }

    /**
     * A date picker that opens on the given date (MM/dd/yyyy).
     */
    public static DatePickerFragment newInstance(String date) {
        DatePickerFragment fragment = new DatePickerFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DatePickerFragment.KEY_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    // ----------------------------------------------------------------- date picker

    // ----------------------------------------------------------------- tee time part

    /**
     * Whether the slot at time (e.g. "07:30 AM") on date ("MM/dd/yyyy") has passed, measured by
     * the server's current date and time when given ("MM/dd/yyyy hh:mm a" or "MM/dd/yyyy HH:mm:ss"),
     * else by the device clock. False when the slot cannot be read.
     */
    public static boolean isTimePassedByServerTime(String time, String date, String serverDateTime) {
        try {
            if (time == null || time.isEmpty() || date == null || date.isEmpty()) {
                return false;
            }
            Date slot = getDateFromCustomFormat(date + " " + time.trim(), "MM/dd/yyyy hh:mm a");
            if (slot == null) {
                return false;
            }
            Date now = null;
            if (serverDateTime != null && !serverDateTime.isEmpty()) {
                now = getDateFromCustomFormat(serverDateTime, "MM/dd/yyyy hh:mm a");
                if (now == null) {
                    now = getDateFromCustomFormat(serverDateTime, "MM/dd/yyyy HH:mm:ss");
                }
            }
            if (now == null) {
                now = new Date();
            }
            return !slot.after(now);
        } catch (Exception e) {
            log(e);
        }
        return false;
    }

    /** Today's date (device clock) in the given format, e.g. "MM/dd/yyyy". */
    public static String getCurrentDateInfRequireFormat(String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date());
    }

    /** Writes a line to the system log. */
    public static void logSystem(Object message) {
        Log.i(KEY_LOG_SYSTEM, String.valueOf(message));
    }

    private static final String KEY_LOG_SYSTEM = "System";

    /**
     * Reads value in inFormat and returns it as a Date in outFormat's precision; null when the
     * value cannot be read.
     */
    public static Date getFormattedDateInDate(String value, String inFormat, String outFormat) {
        try {
            Date date = new SimpleDateFormat(inFormat, Locale.US).parse(value);
            SimpleDateFormat out = new SimpleDateFormat(outFormat, Locale.US);
            return out.parse(out.format(date));
        } catch (Exception e) {
            return null;
        }
    }

    /** The date formatted in the device's time zone. */
    public static String getFormattedDateInLocalTime(Date date, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getDefault());
        return simpleDateFormat.format(date);
    }

    /** Density-independent pixels to pixels for the given context. */
    public static float dipToPixels(Context context, float dipValue) {
        return dipValue * context.getResources().getDisplayMetrics().density;
    }

    /** Density-independent pixels to whole pixels on the system's display. */
    public static int dpToPx(int dp) {
        return (int) (dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The text drawn as a barcode of the given format (zxing), width by height pixels, black on
     * white; null for empty text.
     */
    public static Bitmap encodeAsBitmap(String contents, com.google.zxing.BarcodeFormat format, int width, int height) throws com.google.zxing.WriterException {
        if (contents == null || contents.isEmpty()) {
            return null;
        }
        java.util.Map<com.google.zxing.EncodeHintType, Object> hints = new java.util.EnumMap<>(com.google.zxing.EncodeHintType.class);
        hints.put(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8");
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.MultiFormatWriter().encode(contents, format, width, height, hints);
        int matrixWidth = matrix.getWidth();
        int matrixHeight = matrix.getHeight();
        int[] pixels = new int[matrixWidth * matrixHeight];
        for (int y = 0; y < matrixHeight; y++) {
            int offset = y * matrixWidth;
            for (int x = 0; x < matrixWidth; x++) {
                pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth, matrixHeight);
        return bitmap;
    }

    /** The whole hours in a span of milliseconds: 3723000 gives 1. */
    public static int getHoursFromMilliSeconds(long millis) {
        return (int) (millis / (60 * 60 * 1000));
    }

    /** The minutes past the whole hours in a span of milliseconds: 3723000 gives 2. */
    public static int getMinutesFromMilliSeconds(long millis) {
        return (int) ((millis / (60 * 1000)) % 60);
    }

    /** The seconds past the whole minutes in a span of milliseconds: 3723000 gives 3. */
    public static int getSecondsFromMilliSeconds(long millis) {
        return (int) ((millis / 1000) % 60);
    }

    /** Gives the text view an equal share of the screen width, for count items side by side. */
    public static void convertTOWidth(Context context, int count, TextView textView) {
        if (count <= 0) {
            return;
        }
        int width = context.getResources().getDisplayMetrics().widthPixels / count;
        if (textView.getLayoutParams() != null) {
            textView.getLayoutParams().width = width;
        }
        textView.setMinWidth(width);
    }

    /**
     * Removes the reservation's event from the device calendar that calendar sync wrote it to.
     * This host keeps no device calendar, so there is nothing to remove: it is only logged.
     */
    public static void deleteEvent(com.normevo.ccreakta.model.concierge.ConciergeReservation reservation, Context context, boolean showMessage) {
        if (reservation != null) {
            log("Calendar", "no device calendar event to remove for reservation " + reservation.getReservationId());
        }
    }

    // ----------------------------------------------------------------- events part

    public static Date getFirstDayOfCurrentMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getTime();
    }

    public static Date getLastDayOfCurrentMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar.getTime();
    }

    /**
     * Today moved by the given number of months.
     */
    public static Date getMonthsFromCurrentDate(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * The value with the given decimal places pattern, e.g. (12.5, "00") gives "12.50".
     */
    public static String getFormattedDouble(Double value, String decimals) {
        return new java.text.DecimalFormat("0." + decimals).format(value == null ? 0 : value);
    }

    /**
     * Whether the time ("hh:mm a", may be empty: the end of that day) on the date ("MM/dd/yyyy")
     * is before now. False when the date cannot be read.
     */
    public static boolean isDateTimePassed(String time, String date) {
        if (isNullOrEmpty(date)) {
            return false;
        }
        Date when = isNullOrEmpty(time) ? getDateFromCustomFormat(date.trim() + " 11:59:59 PM", "MM/dd/yyyy hh:mm:ss a")
                : getDateFromCustomFormat(date.trim() + " " + time.trim(), "MM/dd/yyyy hh:mm a");
        return when != null && when.before(new Date());
    }

    /**
     * The club's web root (pictures and files of the club's posts are under it).
     */
    public static String getApplicationRoot() {
        Client client = Configuration.getInstance().getClient();
        return client == null ? "" : client.getApplicationRootURL();
    }

    /**
     * Syncs the device calendar with the member's club calendar, when the member turned syncing on.
     */
    public static void downloadAndSyncICalFile(com.normevo.ccreakta.activities.MainActivity activity, int memberId) {
        if (activity == null || Configuration.getInstance().getClient() == null) {
            return;
        }
        if (new BasePreferenceHelper(activity).getSyncCalendarStatus()) {
            activity.downloadFile(memberId, Configuration.getInstance().getClient().getSiteId(), true, true);
        }
    }

    /**
     * How long ago a post was made, measured by the server's current time: "Just now",
     * "5 minutes ago", "3 hours ago", "2 days ago", or its date after a week.
     */
    public static String convertToPostTime(String currentDateTime, String postDateTime) {
        Date post = parsePostDate(postDateTime);
        if (post == null) {
            return postDateTime == null ? "" : postDateTime;
        }
        Date now = parsePostDate(currentDateTime);
        long minutes = ((now == null ? new Date() : now).getTime() - post.getTime()) / 60000;
        if (minutes < 1) {
            return "Just now";
        } else if (minutes < 60) {
            return minutes + (minutes == 1 ? " minute ago" : " minutes ago");
        } else if (minutes < 24 * 60) {
            long hours = minutes / 60;
            return hours + (hours == 1 ? " hour ago" : " hours ago");
        } else if (minutes < 7 * 24 * 60) {
            long days = minutes / (24 * 60);
            return days + (days == 1 ? " day ago" : " days ago");
        }
        return getFormattedDate(post, "MMM dd, yyyy");
    }

    private static Date parsePostDate(String value) {
        if (isNullOrEmpty(value)) {
            return null;
        }
        for (String format : new String[]{"MM/dd/yyyy hh:mm:ss a", "MM/dd/yyyy hh:mm a", "MM/dd/yyyy HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "MM/dd/yyyy"}) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
                parser.setLenient(false);
                return parser.parse(value.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static boolean isHtml(String text) {
        return text != null && text.matches("(?s).*<\\s*[a-zA-Z][^>]*>.*");
    }

    public static void showHtmlFormattedString(TextView textView, String html) {
        if (textView != null) {
            textView.setText(android.text.Html.fromHtml(html == null ? "" : html, android.text.Html.FROM_HTML_MODE_LEGACY));
        }
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder, int maxSize) {
        displayImage(context, url, imageView, placeholder, maxSize, true, false);
    }

    /**
     * A width x height picture of the text (e.g. a member's initials) centred in the given colour
     * ("#RRGGBB") and font on the background colour (0 for none). Null when it cannot be drawn.
     */
    public static Bitmap createImage(String text, int width, int height, int backgroundColor, String textColor, Typeface typeface) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
            canvas.drawColor(backgroundColor);
            android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
            paint.setColor(android.graphics.Color.parseColor(textColor));
            paint.setTextSize(height / 2f);
            paint.setTextAlign(android.graphics.Paint.Align.CENTER);
            if (typeface != null) {
                paint.setTypeface(typeface);
            }
            float y = height / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text == null ? "" : text, width / 2f, y, paint);
            return bitmap;
        } catch (Exception e) {
            log(e);
            return null;
        }
    }

    /**
     * The initials of a name, e.g. "Doe John" gives "DJ".
     */
    public static String getSplittedText(String name) {
        StringBuilder initials = new StringBuilder();
        if (name != null) {
            for (String part : name.trim().split("\\s+")) {
                if (!part.isEmpty() && !part.equals("null") && initials.length() < 2) {
                    initials.append(Character.toUpperCase(part.charAt(0)));
                }
            }
        }
        return initials.toString();
    }

    /**
     * Removes the event with this title from the device calendar that calendar sync wrote it to.
     * This host keeps no device calendar, so there is nothing to remove: it is only logged.
     */
    public static void deleteEvent(String eventTitle, Context context, boolean showMessage) {
        if (eventTitle != null) {
            log("Calendar", "no device calendar event to remove for event " + eventTitle);
        }
    }

    // ----------------------------------------------------------------- chat

    /**
     * A chat socket frame (JSON text) as a SocketResponse; null when the text is not one.
     */
    public static com.normevo.ccreakta.model.chat.SocketResponse getParsedSocketResponse(Gson gson, String message) {
        try {
            return gson.fromJson(message, com.normevo.ccreakta.model.chat.SocketResponse.class);
        } catch (Exception e) {
            log(e);
            return null;
        }
    }

    /**
     * The picked file at path, its name made to end with the extension the picker reported (the
     * chat sends files under their names). The type (1 picture, 4 document) is not needed here.
     */
    public static File getFile(String path, String extension, int type) {
        File file = new File(path);
        if (extension != null && !extension.isEmpty() && !file.getName().toLowerCase(Locale.ENGLISH).endsWith("." + extension.toLowerCase(Locale.ENGLISH))) {
            File named = new File(path + "." + extension);
            if (file.renameTo(named)) {
                return named;
            }
        }
        return file;
    }

    /**
     * The group picture kept in the chat cache (cache/nschat/group/NAME), or null when it is not there.
     */
    public static File getGroupFile(String groupPicture) {
        Context context = BaseApplication.getAppContext();
        File file = new File(context.getCacheDir(), chatKeyPath(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP, groupPicture));
        return file.exists() ? file : null;
    }

    private static String chatKeyPath(String root, String name) {
        return com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_PATH + (name.startsWith(root) ? name : root + name);
    }

    /**
     * The date reduced to the given format (for example to its day with "MM/dd/yyyy").
     */
    public static Date getDateFromCustomFormat(Date date, String format) {
        return getDateFromCustomFormat(getFormattedDate(date, format), format);
    }

    /**
     * Whole days from the first date to the second.
     */
    public static int computeDaysBetweenDates(Date from, Date to) {
        return (int) java.util.concurrent.TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    /**
     * Opens the view from no height to its full wrapped height.
     */
    public static void expand(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
    }

    public static void playTone(Context context, Uri tone) {
        try {
            Ringtone ringtone = RingtoneManager.getRingtone(context, tone);
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (Exception e) {
            log(e);
        }
    }

    public static boolean setClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || text == null) {
            return false;
        }
        clipboard.setPrimaryClip(ClipData.newPlainText("chat", text));
        return true;
    }

    public static void displayImage(Context context, File file, ImageView imageView) {
        picasso(context).load(file).into(imageView);
    }

    public static void displayImage(Context context, android.net.Uri uri, ImageView imageView) {
        picasso(context).load(uri).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholder, com.squareup.picasso.Transformation transformation) {
        if (url == null || url.isEmpty()) {
            picasso(context).load(placeholder).transform(transformation).into(imageView);
        } else {
            picasso(context).load(url).placeholder(placeholder).error(placeholder).transform(transformation).into(imageView);
        }
    }

    /**
     * A chat file (KEY under the bucket) in the chat cache: when it is not there yet it is
     * downloaded first, then done runs on the main thread with the cached file (null when the
     * download failed).
     */
    private static void withChatFile(Context context, String root, String name, TransferUtility transferUtility, String bucketName,
                                     final OnReceivedCallBack done) {
        final File file = new File(context.getCacheDir(), chatKeyPath(root, name));
        if (file.exists()) {
            done.onReceived(file, 0);
            return;
        }
        transferUtility.download(bucketName, chatKeyPath(root, name).substring(com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_PATH.length()), file)
                .setTransferListener(new TransferListener() {
                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (state == TransferState.COMPLETED) {
                            done.onReceived(file, 0);
                        } else if (state == TransferState.FAILED) {
                            done.onReceived(null, 0);
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        log(ex);
                    }
                });
    }

    /**
     * A group picture (KEY "group/NAME" or NAME) from the chat cache or the bucket; the callback
     * hears the position once it is shown.
     */
    public static void displayImageChatGroup(final Context context, String name, final ImageView imageView, TransferUtility transferUtility,
                                             final OnReceivedCallBack callBack, final int position, final int placeholder,
                                             final com.squareup.picasso.Transformation transformation, String bucketName) {
        if (name == null || name.isEmpty() || name.endsWith("null")) {
            picasso(context).load(placeholder).transform(transformation).into(imageView);
            return;
        }
        withChatFile(context, com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_GROUP, name, transferUtility, bucketName, new OnReceivedCallBack() {
            @Override
            public void onReceived(Object file, int request) {
                if (file != null) {
                    picasso(context).load((File) file).placeholder(placeholder).transform(transformation).into(imageView);
                    callBack.onReceived(file, position);
                } else {
                    picasso(context).load(placeholder).transform(transformation).into(imageView);
                }
            }
        });
    }

    /**
     * A picture sent in a chat ("data/NAME"), from the chat cache or the bucket, with the row's
     * progress bar shown while it comes.
     */
    public static void displayImageChat(final Context context, String name, final ImageView imageView, TransferUtility transferUtility,
                                        final OnReceivedCallBack callBack, final int position, final int placeholder,
                                        final ProgressBar progressBar, String bucketName) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        withChatFile(context, com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_DATA, name, transferUtility, bucketName, new OnReceivedCallBack() {
            @Override
            public void onReceived(Object file, int request) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                if (file != null) {
                    picasso(context).load((File) file).placeholder(placeholder).into(imageView);
                } else {
                    imageView.setImageResource(placeholder);
                }
            }
        });
    }

    /**
     * A video sent in a chat: fetched into the chat cache like a picture; the row shows the video
     * placeholder.
     */
    public static void displayFromVideo(Context context, String name, ImageView imageView, TransferUtility transferUtility,
                                        OnReceivedCallBack callBack, int position, final int placeholder, final ProgressBar progressBar,
                                        String bucketName) {
        imageView.setImageResource(placeholder);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        withChatFile(context, com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_DATA, name, transferUtility, bucketName, new OnReceivedCallBack() {
            @Override
            public void onReceived(Object file, int request) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * A document sent in a chat, fetched into the chat cache so a tap can open it.
     */
    public static void downloadFile(Context context, String name, TransferUtility transferUtility, final OnReceivedCallBack callBack,
                                    final int position, String bucketName) {
        withChatFile(context, com.normevo.ccreakta.model.chat.Constants.CHAT_FILE_ROOT_DATA, name, transferUtility, bucketName, new OnReceivedCallBack() {
            @Override
            public void onReceived(Object file, int request) {
            }
        });
    }


    // ----------------------------------------------------------------- newdesign part: feed files, glances

    /**
     * True for an object that is there and, for a collection, holds something.
     */
    public static boolean notNullOrEmpty(Object object) {
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        return object != null;
    }

    private static final java.util.List<String> VIDEO_EXTENSIONS = java.util.Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "m4v", "avi");
    private static final java.util.List<String> IMAGE_EXTENSIONS = java.util.Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");
    private static final java.util.List<String> DOCUMENT_EXTENSIONS = java.util.Arrays.asList("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "csv", "rtf");

    /**
     * The file name extension of a path or address, lower case, without the query; "" when none.
     */
    private static String fileExtension(String path) {
        if (path == null) {
            return "";
        }
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        name = name.substring(name.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    /**
     * Whether a feed file (path or address) is a video, by its extension, e.g. "/feeds/tour.mp4".
     */
    public static boolean isVideo(String path) {
        return VIDEO_EXTENSIONS.contains(fileExtension(path));
    }

    /**
     * Whether a feed file is a picture, by its extension, e.g. "/feeds/green.jpg".
     */
    public static boolean isImage(String path) {
        return IMAGE_EXTENSIONS.contains(fileExtension(path));
    }

    /**
     * Whether a feed file is a document (PDF, office file, text), by its extension.
     */
    public static boolean isDocument(String path) {
        return DOCUMENT_EXTENSIONS.contains(fileExtension(path));
    }

    /**
     * The text of a file the app ships in its assets (e.g. "menu.json"), or null when there is none.
     */
    public static String loadJSONFromAssets(Context context, String fileName) {
        try (java.io.InputStream in = context.getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            log(e);
            return null;
        }
    }

    /**
     * How much larger than normal the member set the text of the device (1 for the normal size);
     * laid out sizes grow with it.
     */
    public static float getMultiplicationFactor() {
        return android.content.res.Resources.getSystem().getConfiguration().fontScale;
    }

    /**
     * Shows a view that was gone at its full wrapped height.
     */
    public static void expand1(View view) {
        view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
    }

    /**
     * Hides a view shown by expand1.
     */
    public static void collapse1(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * An amount as a plain figure with the club's currency symbol and two decimals, without
     * grouping, e.g. 1234.5 gives "$1234.50".
     */
    public static String getCurrencyWithoutFormate(double amount) {
        Client client = Configuration.getInstance().getClient();
        String unit = client != null && notNullOrEmpty(client.getUnit()) ? client.getUnit() : "$";
        return unit + String.format(Locale.US, "%.2f", amount);
    }

    /**
     * Opens the phone's dialler with the number filled in.
     */
    public static void dialPhone(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Downloads a file (a feed document) into the app's cache, off the main thread; the callback
     * hears on the main thread the file with status 1, or null with status 0 when it failed. A path
     * without an address is taken under the club's application root.
     */
    public static void downLoadAnyFile(final Activity activity, final String path, final OnReceivedCallBack callBack) {
        final String url = path != null && path.startsWith("http") ? path : getApplicationRoot() + path;
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                try {
                    String name = url.substring(url.lastIndexOf('/') + 1);
                    int query = name.indexOf('?');
                    if (query >= 0) {
                        name = name.substring(0, query);
                    }
                    File folder = new File(activity.getCacheDir(), "downloads");
                    folder.mkdirs();
                    File target = new File(folder, name.isEmpty() ? "download" : name);
                    java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                    try (java.io.InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } finally {
                        connection.disconnect();
                    }
                    file = target;
                } catch (Exception e) {
                    log(e);
                }
                final File result = file;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onReceived(result, result != null ? 1 : 0);
                    }
                });
            }
        }).start();
    }

    /**
     * Opens a downloaded file in an app of the device that shows its kind; tells the member when
     * none can.
     */
    public static void handleFile(DockActivity activity, File file) {
        try {
            openFile(activity, file);
        } catch (IOException e) {
            activity.showDialog(e.getMessage());
        }
    }


    /**
     * A date picker dialog that hands the picked date (a Date) to its callback.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        static final String KEY_DATE = "date";
        private OnItemClickCallback callback;

        /**
         * A picker that opens on the given date ("MM/dd/yyyy").
         */
        public static DatePickerFragment newInstance(String date) {
            DatePickerFragment fragment = new DatePickerFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_DATE, date);
            fragment.setArguments(bundle);
            return fragment;
        }

        public void setCallback(OnItemClickCallback callback) {
            this.callback = callback;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            Date date = getArguments() != null ? getDateFromCustomFormat(getArguments().getString(KEY_DATE), "MM/dd/yyyy") : null;
            if (date != null) {
                calendar.setTime(date);
            }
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
