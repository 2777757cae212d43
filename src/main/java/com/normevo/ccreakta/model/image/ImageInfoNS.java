/*
 * Builds image URLs for the services API by joining the configured client's services root with a
 * fixed path and the reference type, reference id and image type held in this object. Both
 * builders read the client through Configuration.getInstance() on every call, so each result uses
 * whichever client is configured at that moment. When no client is set, or anything in the block
 * throws, each builder returns an empty string instead of failing.
 */
package com.normevo.ccreakta.model.image;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.ccreakta.dao.Configuration;
import com.normevo.ccreakta.dao.Constants;
import com.normevo.ccreakta.model.ImageInfo;
import com.normevo.ccreakta.utils.Utilities;

/**
 * Jackson would otherwise treat getImageInfo as an imageInfo property; this keeps the computed URL
 * out of serialized output and ignores it on input.
 */
@JsonIgnoreProperties("imageInfo")
public class ImageInfoNS {

    private final int SOURCE_APPLICATION_MOBILE_APP = 3;
    private int referenceType = SOURCE_APPLICATION_MOBILE_APP;
    private int referenceId = 0;
    private int imageType = 2;

    public ImageInfoNS() {

    }

    /**
     * With the defaults the path part is common/get-image/3/0/2; the services root is concatenated
     * with no separator added, so it must already end with one.
     */
    public String getImageInfo() {

        String imagePath = "";
        try {
            // services root + common/get-image/{referenceType}/{referenceId}/{imageType}
            if (Configuration.getInstance().getClient() != null) {
                imagePath = Configuration.getInstance().getClient().getServicesRoot() +
                        "common/get-image/" + referenceType + "/" + referenceId + "/" + getImageType();
            }
        } catch (Exception e) {
            Utilities.log(Constants.KEY_PACKAGE, e.getMessage());
        }
        return imagePath;
    }

    public int getImageType() {

        return imageType;
    }

    public String getMemberProfileImageInfo() {

        try {
            // services root + common/get-profile-image/{referenceType}/{referenceId}/{imageType}
            if (Configuration.getInstance().getClient() != null) {

                StringBuilder urlImageBuilder = new StringBuilder();
                urlImageBuilder.append(Configuration.getInstance().getClient().getServicesRoot());
                urlImageBuilder.append("common/get-profile-image/");
                urlImageBuilder.append(referenceType);
                urlImageBuilder.append("/");
                urlImageBuilder.append(referenceId);
                urlImageBuilder.append("/");
                urlImageBuilder.append(getImageType());

                // Logged under ImageInfo's simple class name, not this class's.
                Utilities.log(ImageInfo.class.getSimpleName(), urlImageBuilder.toString());
                return urlImageBuilder.toString();
            }
        } catch (Exception e) {
            Utilities.log(e);
        }
        return "";
    }

    public int getReferenceId() {
        return referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }
}
