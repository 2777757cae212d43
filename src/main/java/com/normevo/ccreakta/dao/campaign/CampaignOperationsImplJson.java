/*
 * Network-backed CampaignOperations. Each method wraps the caller's callback in one that decodes
 * the raw response body with NorthstarJSON, swaps it into the same Response and passes that on. It
 * then enqueues the matching request from NetworkOperations with the wrapper as the completion
 * handler.
 */
package com.normevo.ccreakta.dao.campaign;

import com.normevo.ccreakta.callbacks.OnFetchData;
import com.normevo.ccreakta.coredata.Client;
import com.normevo.ccreakta.dao.NetworkOperations;
import com.normevo.ccreakta.dao.Response;
import com.normevo.ccreakta.utils.NorthstarJSON;

import java.util.ArrayList;

public class CampaignOperationsImplJson extends NetworkOperations implements CampaignOperations{

    public CampaignOperationsImplJson(Client mClient) {
        super(mClient);
    }

    @Override
    public void getCampaignCategories(int campaignId, final OnFetchData callBack) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Decodes the body as a list of CampaignCategory and replaces the payload in
                // place, so the caller receives parsed objects.
                response.setResponse((ArrayList<CampaignCategory>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), CampaignCategory.class));
                callBack.receivedData(response);
            }
        };
        // super.get is handed the caller's own callback, while the decoding wrapper goes through
        // getCallBack to enqueue.
        super.get(callBack).getCampaignsCategories(campaignId).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void updateCampaignCategories(CampaignCategory type, final OnFetchData callBack) {
        OnFetchData onFetchData=new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The update reply is decoded as a single Boolean.
                response.setResponse((Boolean) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), Boolean.class));
                callBack.receivedData(response);
            }
        };
        super.get(callBack).updateCampaignCategory(type).enqueue(super.getCallBack(onFetchData));
    }
}
