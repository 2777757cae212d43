/*
 * Lists the stored clubs, each followed by the member's allowed sites when it is the default club,
 * and lets the user switch club, switch site or delete a club. onViewCreated reads clients from
 * ClientManager in getClients, decrypting some of them, and loadClients rebuilds the shared
 * listClients field that initViews then hands to SettingsBinder. Row taps come back through
 * onClick with the row's Client in the view tag: rows with a positive client id are clubs, and the
 * others are sites. Switching club or site saves the choice, restarts SplashActivityCC and
 * finishes the current activity; deleting edits listClients in place and notifies the adapter.
 */
package com.normevo.ccreakta.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.Protocol;
import com.normevo.ccreakta.R;
import com.normevo.ccreakta.activities.DockActivity;
import com.normevo.ccreakta.activities.SplashActivityCC;
import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.customviews.CustomTopBar;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.dao.client.ClientManager;
import com.normevo.ccreakta.dao.member.MemberManager;
import com.normevo.ccreakta.dao.member.model.MemberSite;
import com.normevo.ccreakta.dialogs.ConfirmationDialog;
import com.normevo.ccreakta.fragments.abstracts.BaseFragment;
import com.normevo.ccreakta.newdesign.retrofit.RetrofitBaseInstance;
import com.normevo.ccreakta.utils.Utilities;
import com.normevo.ccreakta.utils.VerticalSpaceItemDecoration;
import com.normevo.ccreakta.viewbinders.recyclerviews.SettingsBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ClubSettingsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    View view;
    MemberManager memberManager;
    /**
     * Flattened rows shown by the adapter, with each club followed by its site rows. The same list
     * object is given to SettingsBinder, so it is changed in place and never replaced.
     */
    private ArrayList<Client> listClients;
    private SettingsBinder adapterSettings;
    ClientManager clientManager;

    public static BaseFragment newInstance() {
        return new ClubSettingsFragment();
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        handleBottomMenu(ClubSettingsFragment.class.getSimpleName());
    }


    @Override
    public void onClick(View view) {
        // Taps that clickedAgain reports as too soon after the last one are dropped; the time is
        // recorded only for taps that get through.
        if (clickedAgain()) {
            return;
        }

        setmLastClickTime(getSystemClockTime());
        switch (view.getId()) {
            case R.id.linParentB:
                // The row's Client is read from the view tag; both cases rely on the tag holding a
                // Client.
                Client client = (Client) view.getTag();
                handleClient(client);
                break;
            case R.id.linParentDeleteB:
                Client client1 = (Client) view.getTag();
                deleteClient(client1);
                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once here, so loadClients can clear and refill this same object that the adapter
        // later holds.
        listClients = new ArrayList<>();
        clientManager = new ClientManager(getActivity());
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_club_settings, container, false);

        ButterKnife.bind(this,view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clients are loaded before initViews creates the adapter, so the adapter starts with the
        // filled list and no notify call is needed.
        setEventListeners();
        getClients();

        initViews();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Failures while setting up the top bar are only logged.
        try {
            customTopBar.hideRightIcons();
            customTopBar.setTitle("Clubs");
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    @Override
    protected void setEventListeners() {

    }



    /**
     * Shows a ConfirmationDialog tagged with its class name; it goes through getActivity(), so the
     * fragment must be attached.
     */
    public void showDialog(){

        ConfirmationDialog confirmationDialog= new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(), ConfirmationDialog.class.getSimpleName());

    }

    private void handleClient(Client client) {
        try {
            // Rows with a positive client id are clubs; any other row is treated as a site of the
            // current club.
            if (client.getClientId() > 0) {

                if (Configuration.getInstance().getClient() != null) {
                    // Only a different club, with unique ids compared ignoring case, triggers a
                    // switch; tapping the current club, or having no current client, does nothing.
                    // The member is set to null so the new club starts without one before the app
                    // restarts from SplashActivityCC.
                    if (!Configuration.getInstance().getClient().getUniqueId().equalsIgnoreCase(client.getUniqueId())) {
                        clientManager.setAsDefault(client);
                        Configuration.getInstance().setClient(client);
                        Configuration.getInstance().setMember(null);

                        Intent intent = new Intent(getMainActivity(), SplashActivityCC.class);
                        startActivity(intent);
                        getMainActivity().finish();
                    }
                }

            } else {
                //Enable and Disable Site
                if (Configuration.getInstance().getClient() != null) {

                    //Clear Instance
                    RetrofitBaseInstance.clearWebServiceInstance();

                    // The tapped site's id is written onto the current club, not onto the tapped
                    // row, then saved as default and sent to the server; the restart happens in
                    // the callback whatever the response holds.
                    Configuration.getInstance().getClient().setSiteId(client.getSiteId());
                    clientManager.setAsDefault(Configuration.getInstance().getClient());
                    OnFetchData onFetchData = new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            Intent intent = new Intent(getMainActivity(), SplashActivityCC.class);
                            startActivity(intent);
                            getMainActivity().finish();
                        }
                    };
                    clientManager.updateClient(Configuration.getInstance().getClient(), onFetchData);
                }
            }

        } catch (Exception e) {
            // Any exception, such as a null unique id on the current client, is only logged and
            // the tap has no further effect.
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
    }

    private void initViews() {
        // The adapter is given this fragment, which implements View.OnClickListener, alongside the
        // shared listClients object.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerSettings.setLayoutManager(linearLayoutManager);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
        adapterSettings = new SettingsBinder(listClients, this);
        listRecyclerSettings.setAdapter(adapterSettings);
    }

    private void getClients() {
        try {
            ArrayList<Client> list = clientManager.listClient();

            for (Client client :  list) {
                // Clients whose protocol string does not contain the text of Protocol.HTTP are
                // decrypted in place with DockActivity.NSkey. A null protocol throws here.
                if (!client.getProtocol().contains(Protocol.HTTP.toString())) {
                    Utilities.decryptClient(client, DockActivity.NSkey);
                }
            }
            loadClients(list);

        } catch (Exception e) {
            // Any failure, including a null protocol, skips loadClients, so listClients keeps
            // whatever it held before.
            Utilities.log(e);
        }
    }

    // Each client is listed followed by the member's allowed sites when it is the default client
    private void loadClients(ArrayList<Client> listClients) {
        // A null or empty input leaves this.listClients unchanged. The parameter shadows the
        // field: the loops read the parameter, and only this.listClients is rebuilt.
        if (listClients != null && !listClients.isEmpty()) {
            // Keys are the clubs and values their site rows. Because this is a HashMap, rows come
            // out in hash order rather than in the order listClient returned, and clubs that are
            // equal under equals/hashCode collapse into one entry.
            HashMap<Client, ArrayList<Client>> map = new HashMap<>();

            for (Client client : listClients) {
                map.put(client, new ArrayList<Client>());
            }

            if (listClients.size() > 0) {
                for (Client aClient : listClients) {
                    if (getMember() != null && getMember().getAllowedSites() != null) {
                        // Site rows are added only for the club with isDefault == 1 and only when
                        // there is a member with allowed sites. Example: a default club with site
                        // id 5 and allowed sites 3 and 5 gives rows club, site 3, site 5, and only
                        // site 5 is marked default.
                        if (aClient.getIsDefault() == 1) {
                            for (MemberSite site : getMember().getAllowedSites()) {
                                Client client = new Client();
                                client.setSiteId(site.getSiteId());
                                client.setClientName(site.getSiteName());
                                if (site.getSiteId() == aClient.getSiteId()) {
                                    client.setIsDefault(1);
                                }
                                map.get(aClient).add(client);
                            }
                        }
                    }
                }

                // The field is cleared only after the map is built, so an exception while building
                // it leaves the old rows in place.
                this.listClients.clear();

                for (Map.Entry<Client, ArrayList<Client>> item : map.entrySet()) {
                    this.listClients.add(item.getKey());
                    for (Client site : item.getValue()) {
                        this.listClients.add(site);
                    }
                }
            }
        }
    }


    /**
     * Removes the club and its default member, then removes the row and the site rows listed after
     * it by index; the index is taken before removal.
     */
    private void deleteClient(Client client) {
        clientManager.deleteClient(client);
        MemberManager memberManager = this.memberManager;
        memberManager.deleteMemberExtended(memberManager.getDefaultMember(client.getClientId()));
        int removeIndex = listClients.indexOf(client);
        listClients.remove(client);
        int removeCount = 1;
        // Site rows are recognised by a client id of 0 or less. Example: for rows [A, s1, s2, B],
        // deleting A takes index 0, removing A leaves [s1, s2, B], the loop removes s1 and s2, and
        // notifyItemRangeRemoved(0, 3) runs.
        while (removeIndex >= 0 && removeIndex < listClients.size() && listClients.get(removeIndex).getClientId() <= 0) {
            listClients.remove(removeIndex);
            removeCount++;
        }
        adapterSettings.notifyItemRangeRemoved(removeIndex, removeCount);
    }
 }
