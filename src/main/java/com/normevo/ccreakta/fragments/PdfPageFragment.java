/*
 * Shows a side-menu document either in an in-app PDF viewer or in a WebView, choosing the path
 * from the fragment arguments. onCreate reads the serialized menu item, the document flag and
 * path, a title and a network flag. onViewCreated then renders a local file, downloads a remote
 * one, or sets up the WebView and calls openUrl. openUrl downloads through FileLoader when the
 * item's page has parameters, retrying once without them, and otherwise loads the URL into the
 * WebView. Downloaded files go to handleFile, which sends non-PDF types to another app and PDFs to
 * openPdfOffline, whose link handler rewrites the shared item's URL and opens mail, another PDF
 * screen or a web page screen.
 */
package com.normevo.ccreakta.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.callbacks.OnItemClickCallback;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.sidemenuitem.PageParameterKeyValue;
import com.normevo.ccreakta.dao.sidemenuitem.SideMenuItem;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.utils.Utilities;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.commons.io.FilenameUtils;

@Instrumented
public class PdfPageFragment extends BaseFragment implements View.OnClickListener,OnPageErrorListener {
    /**
     * Set true by the WebView client when a page first finishes loading.
     */
    private boolean pdfLoaded=false;
    /**
     * Subdirectory name given to FileLoader for the files this fragment downloads.
     */
    private final String CACHE_DIRECTORY_NAME="clubNow";
    /**
     * These substrings are matched against tapped link URIs in openPdfOffline, and INTENT_DOCUMENT
     * also serves as the PDF file extension in handleFile.
     */
    private final String INTENT_CONTENT="forms";
    private final String INTENT_MAIL="mailto";
    private final String INTENT_DOCUMENT="pdf";
    private SideMenuItem item;
    View view;
    private String path;
    private boolean document;
    /**
     * Comes from the KEY_LOAD_NETWORK argument and is passed to FileLoader for parameterized loads
     * in openUrl; it defaults to false.
     */
    private Boolean loadNetwork=false;
    /**
     * Starts true and is switched to false after a parameterized download fails, so the retry and
     * any later openUrl call from onViewCreated skip the page parameters.
     */
    private boolean loadWithParams=true;
    private String title;
    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    public static BaseFragment newInstance() {
        return new PdfPageFragment();
    }

    @Override
    protected void applyFragmentTheme() {

    }
    /**
     * When the item's web page has a parameter list, the URL is fetched as a file, with the
     * parameters appended if loadWithParam is true; otherwise it is shown in the WebView through
     * openPdf. A null webview does nothing, and any exception, such as one from a null item, is
     * only logged.
     */
    private void openUrl(WebView webview,String url,boolean loadWithParam) {
        if(webview!=null){
            try {
                StringBuilder builder = new StringBuilder();
                builder.append(url);
                if (getItem().getWebPage() != null && getItem().getWebPage().getPageParameterKeyValue() != null) {
                    if (loadWithParam) {
                        String postData = getPostData(getItem().getWebPage().getPageParameterKeyValue());
                        builder.append(url.contains("?") ? "&" : "?");
                        if (postData != null) {
                            builder.append(postData);
                        }
                    }
                    showLoader();
                    // The download runs asynchronously, and both callbacks hide the loader shown
                    // just before it.
                    FileLoader.with(getActivity())
                            .load(builder.toString(), loadNetwork)
                            .fromDirectory(CACHE_DIRECTORY_NAME, 3)
                            .asFile(new FileRequestListener<File>() {
                                @Override
                                public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                                    hideLoader();
                                    File loadedFile = response.getBody();
                                    if (loadedFile != null) {
                                        // A null body only hides the loader and leaves the screen
                                        // as it is.
                                        handleFile(loadedFile);
                                    }
                                }

                                @Override
                                public void onError(FileLoadRequest request, Throwable t) {
                                    hideLoader();
                                    // retry once without the page parameters
                                    if(loadWithParam) {
                                        // Clearing the field as well as passing false makes the
                                        // recursive call take the else branch if it also fails, so
                                        // there is exactly one retry.
                                        loadWithParams=false;
                                        openUrl(PdfPageFragment.this.webview,url,loadWithParams);
                                    }else {
                                        // Once the parameter-free attempt has also failed,
                                        // dismissing the dialog leaves the screen through
                                        // onBackPressed.
                                        showInfoDialog("something went wrong", new OnItemClickCallback() {
                                            @Override
                                            public void onItemClicked(Object data) {
                                                onBackPressed();
                                            }
                                        });
                                    }
                                }
                            });

                } else {
                    // Without parameters nothing is downloaded here, and the URL goes straight to
                    // the WebView.
                    openPdf(webview, url);
                }
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }
    }


    /**
     * Fetches a remote document path, used in document mode, through FileLoader and passes the
     * file to handleFile. Unlike openUrl there is no retry, and a failure shows a dialog that goes
     * back; a null value does nothing.
     */
    private void downloadPdf(String value){
        if(value!=null) {
            try {
                String url = value;
                url = url + "";
                showLoader();
                FileLoader.with(getActivity())
                        .load(url, false)
                        .fromDirectory(CACHE_DIRECTORY_NAME, 3)
                        .asFile(new FileRequestListener<File>() {
                            @Override
                            public void onLoad(FileLoadRequest request, FileResponse<File> response) {
                                hideLoader();
                                File loadedFile = response.getBody();
                                if (loadedFile != null) {
                                    handleFile(loadedFile);
                                }
                            }

                            @Override
                            public void onError(FileLoadRequest request, Throwable t) {
                                hideLoader();
                                showInfoDialog("something went wrong", new OnItemClickCallback() {
                                    @Override
                                    public void onItemClicked(Object data) {
                                        onBackPressed();
                                    }
                                });
                            }
                        });
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }
    }



    /**
     * Shows the URL through an online document viewer page in the WebView instead of downloading
     * it. The WebView client set in onViewCreated shows and hides the loader while that page
     * loads.
     */
    private void openPdf(WebView webview,String url) {
        if(webview!=null){
            try {
                // The URL is encoded, so any '&' in it stays a parameter of the document URL.
                webview.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(url));
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }
        }
    }

    /**
     * Builds a query string of key=value pairs joined by '&'. Values are URL-encoded as UTF-8,
     * except for a key equal to "token" ignoring case, which is appended as is. For [(name, "A
     * B"), (Token, "x+y")] the result is "name=A+B&Token=x+y".
     */
    private String getPostData(ArrayList<PageParameterKeyValue> list) {
        try {
            StringBuilder postData = new StringBuilder();
            for (PageParameterKeyValue item : list) {
                try {
                    postData.append(item.getKey().equalsIgnoreCase("token") ? item.getKey() + "=" + item.getValue() : item.getKey() + "=" + URLEncoder.encode(item.getValue(), "UTF-8"));
                    postData.append("&");
                } catch (UnsupportedEncodingException e) {
                    Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
                }
            }
            String data = postData.toString();
            // Drops the final '&'. With an empty list the string is empty, substring(0, -1)
            // throws, and the outer catch makes the method return null; a null list also ends in
            // null.
            data = data.substring(0, data.length() - 1);
            return data;
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }
        return null;
    }

    /**
     * Chooses how a downloaded file is shown by the extension of its name. A type found in
     * Constants.MIME_TYPES, other than pdf, is handed to another app through Utilities.openFile;
     * anything else, including a name with no extension, is rendered in the PDF view.
     */
    private void handleFile(File loadedFile) {
        try{
            if(loadedFile.getName()!=null) {
                String extension = FilenameUtils.getExtension(loadedFile.getName());
                if (extension != null) {
                    // A file "menu.pdf" goes to openPdfOffline even if a MIME entry contains
                    // "pdf". A file named "report" has the extension "", and otherFile returns
                    // false for it.
                    if(otherFile(extension)&&!extension.equalsIgnoreCase(INTENT_DOCUMENT)) {
                        Utilities.openFile(getMainActivity(),loadedFile);
                        getMainActivity().popBackStackTillEntry(getMainActivity().getSupportFragmentManager().getBackStackEntryCount() - 1);
                    }else{
                        openPdfOffline(loadedFile);
                    }
                }
            }
        }catch(Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Returns true when any MIME_TYPES entry contains the extension as a substring, so a short
     * extension can match a longer entry. An empty extension gives false, and an exception while
     * checking counts as true.
     */
    private boolean otherFile(String extension) {
        try {
            if (!extension.isEmpty()) {
                for (String item : Constants.MIME_TYPES) {
                    if (item.contains(extension)) {
                        return true;
                    }
                }
            }
        }catch (Exception e){
            Utilities.log(e);
            return  true;
        }
        return  false;
    }


    /**
     * Renders an existing local file in the PDFView and hides the WebView; a null or missing file
     * leaves both views unchanged. It uses the bound views, so it must run after onCreateView.
     */
    private void openPdfOffline(File file) {
        try{
            if(file!=null&&file.exists()) {
                webview.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                pdfView.fromFile(file).enableAnnotationRendering(true)
                        .scrollHandle(new DefaultScrollHandle(getMainActivity()))
                        .spacing(5)
                        .onPageError(this)
                        .linkHandler(new LinkHandler() {
                            @Override
                            public void handleLinkEvent(LinkTapEvent event) {
                                try {
                                    // The tapped URI overwrites the URL of the shared item, which
                                    // is then serialized for the next screen, so the new fragment
                                    // opens the tapped link.
                                    if (getItem() != null && getItem().getWebPage() != null && event.getLink() != null && event.getLink().getUri() != null) {
                                        getItem().getWebPage().setUrl(event.getLink().getUri());
                                        // For a URI containing "forms" the headers and parameters
                                        // are dropped, so a later openUrl shows it directly in the
                                        // WebView instead of downloading it.
                                        if(event.getLink().getUri().contains(INTENT_CONTENT)){
                                            getItem().getWebPage().setPageHeaderKeyValue(null);
                                            getItem().getWebPage().setPageParameterKeyValue(null);
                                        }
                                        if (event.getLink().getUri().contains(INTENT_MAIL)) {
                                            sendEmail(event.getLink().getUri());
                                        }else if(event.getLink().getUri().contains(INTENT_DOCUMENT)){
                                            Bundle argsKeyValue = new Bundle();
                                            argsKeyValue.putString(HomeFragment.KEY_WEB_VIEW,gson.toJson(getItem()));
                                            BaseFragment fragment = PdfPageFragment.newInstance();
                                            fragment.setArguments(argsKeyValue);
                                          replaceFragment(fragment);
                                        }else{
                                            Bundle argsKeyValue = new Bundle();
                                            argsKeyValue.putString(HomeFragment.KEY_WEB_VIEW,gson.toJson(getItem()));
                                            BaseFragment fragment = WebPageFragment.newInstance();
                                            fragment.setArguments(argsKeyValue);
                                            replaceFragment(fragment);
                                        }
                                    }
                                } catch (Exception e) {
                                    Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
                                }
                            }
                        })
                        .load();
            }
        }catch (Exception e){
            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
        }

    }

    /**
     * Opens a chooser for apps that handle ACTION_SENDTO with the mailto URI; if none can start,
     * an info dialog says so.
     */
    private void sendEmail(String url) {
        try {
            Uri emailUri = Uri.parse(url);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(emailUri);

            startActivity(Intent.createChooser(emailIntent, "Send email using..."));
        } catch (ActivityNotFoundException e) {
            showInfoDialog("Email clients not found");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
       int id=v.getId();
        switch (id) {

        }
    }


    /**
     * Reads the arguments before the view exists: the serialized menu item, the document flag, an
     * optional title under "KEY_TYPE" and the network flag. The path under "receiver_file_path" is
     * read only when the document flag key is present.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey(Constants.KEY_WEB_VIEW)) {
            String webPage = getArguments().getString(Constants.KEY_WEB_VIEW);
            setItem(gson.fromJson(webPage, SideMenuItem.class));
        }
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_IS_DOCUMENT)) {
            setDocument(getArguments().getBoolean(Constants.KEY_IS_DOCUMENT));
            setPath(getArguments().getString("receiver_file_path"));

        }


        if(getArguments() != null && getArguments().containsKey("KEY_TYPE")){
            title=getArguments().getString("KEY_TYPE");
        }

        if (getArguments() != null && getArguments().containsKey(Constants.KEY_LOAD_NETWORK)) {
            loadNetwork=getArguments().getBoolean(Constants.KEY_LOAD_NETWORK);

        }
        if (getArguments() != null && getArguments().containsKey(Constants.KEY_LOAD_NETWORK)) {
            loadNetwork=getArguments().getBoolean(Constants.KEY_LOAD_NETWORK);

        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pdf_view, container, false);
        // Binding here fills webview and pdfView, which onViewCreated and the load methods use.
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
        if (isDocument()&&getPath()!=null) {
            if (!getPath().contains("http")) {
                openPdfOffline(new File(getPath()));
            } else {
                downloadPdf(getPath());
            }
        } else{
            try{
                // The WebView client is installed before openUrl so that its loader callbacks
                // apply to the first page.
                webview.getSettings().setJavaScriptEnabled(true);
                webview.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        hideLoader();
                        Utilities.log(PdfPageFragment.class.getSimpleName(),"onPageFinished");
                        if(!isPdfLoaded()){
                            setPdfLoaded(true);
                        }
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try{
                            Utilities.log(PdfPageFragment.class.getSimpleName(),"Override Url");
                            return true;
                        }catch (Exception e){
                            Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
                        }
                        return true;
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        // Each page start shows the loader, and onPageFinished hides it.
                        showLoader();
                        super.onPageStarted(view, url, favicon);
                        Utilities.log(PdfPageFragment.class.getSimpleName(),"onPageStarted");
                    }

                    @Override
                    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                        super.onReceivedError(view, request, error);
                        Utilities.log(PdfPageFragment.class.getSimpleName(),"onReceivedError");
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                        super.onReceivedSslError(view, handler, error);
                        Utilities.log(PdfPageFragment.class.getSimpleName(),"onReceivedSslError");
                    }
                });
                // Throws if the item or its web page is null, and the catch below logs it.
                openUrl(webview,getItem().getWebPage().getUrl(),loadWithParams);
            }catch (Exception e){
                Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
            }

        }
    }


    public SideMenuItem getItem() {
        return item;
    }

    @Override
    protected void setEventListeners() {

    }

    public boolean isDocument() {
        return document;
    }

    public void setDocument(boolean document) {
        this.document = document;
    }

    public void setItem(SideMenuItem item) {
        this.item = item;
    }

    /**
     * A title from the arguments wins over the item's menu name, and if neither is set the title
     * stays unchanged. The right icons are hidden in every case.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
       try {
           if(title!=null) {
               customTopBar.setTitle(title);
               customTopBar.hideRightIcons();
           }else{
               if (getItem() != null) {
                   customTopBar.setTitle(getItem().getAppMenuItemName());
               }
           }
           customTopBar.hideRightIcons();
       }catch (Exception e){
           Utilities.log(Constants.KEY_PACKAGE,e.getMessage());
       }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isPdfLoaded() {
        return pdfLoaded;
    }

    public void setPdfLoaded(boolean pdfLoaded) {
        this.pdfLoaded = pdfLoaded;
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Only logs the page error message.
        Utilities.log(PdfPageFragment.class.getSimpleName(),t.getMessage());
    }
}
