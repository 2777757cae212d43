/*
 * Carries the outcome of a data-access call: a status code, a message, the result and the raw
 * payload, with Jackson skipping unknown JSON properties when binding. A new instance starts with
 * SERVICE_ERROR and an empty message, so it reads as invalid until a code is set.
 */
package com.normevo.ccreakta.dao;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Response {

    public static final String SERVICE_ERROR = "00";
    public static final String SERVICE_WARNING = "10";
    public static final String SERVICE_INFORMATION = "20";
    public static final String NETWORK_ERROR = "04";
    private String responseMessage = "";
    private String responseCode = SERVICE_ERROR;
    private Object rawResponse;
    private Object response;

    public Response() {
    }

    /**
     * Copies the code, message and raw payload, but stores the other Response object itself as the
     * result rather than that object's result.
     */
    public Response(Response copy) {
        responseCode = copy.getResponseCode();
        responseMessage = copy.getResponseMessage();
        response = copy;
        rawResponse = copy.getRawResponse();
    }

    public Response(Object result) {
        this.response = result;
    }

    public static Response invalidDataSource() {
        Response response = new Response();
        response.responseCode = NETWORK_ERROR;
        response.responseMessage = "No Implementation found In this Data Source";
        return response;
    }

    public Object getRawResponse() {
        return rawResponse;
    }

    public Object getResponse() {
        return response;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public boolean gotResponseFromServer() {
        return false;
    }

    /**
     * Compares case-insensitively, so "10", "20" and any unlisted code count as valid; a null code
     * throws.
     */
    public boolean isValid() {
        return !(responseCode.equalsIgnoreCase(NETWORK_ERROR) || responseCode.equalsIgnoreCase(SERVICE_ERROR));
    }

    public void setErrorMessage(String errorMessage) {
        setMetadata(SERVICE_ERROR, errorMessage);
    }

    /**
     * Clears both result fields, so setting metadata after a result discards it.
     */
    public void setMetadata(String responseCode, String message) {
        this.responseCode = responseCode;
        responseMessage = message;
        response = null;
        rawResponse = null;
    }

    public void setRawResponse(Object clean) {
        this.rawResponse = clean;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
