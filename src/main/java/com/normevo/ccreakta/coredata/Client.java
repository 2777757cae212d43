package com.normevo.ccreakta.coredata;

public class Client {
	
	private String applicationName;
	private String applicationRootUrl;
	private String clientAdminEmail;
	private int clientId;
	private String clientName;
	private String clientServer;
	private Integer clientServerPort;
	private int companyId;
	private int dataSourceType;
	private String freshdeskAPIKey;
	private String freshdeskAPIPassword;
	private String freshdeskURL;
	private int isDataHolder;
	private int isDefault;
	private String protocol;
	private String publicKey;
	private String servicesRoot;
	private int siteId;
	private String status;
	private int tenantId;
	private String uniqueId;
	private String urlExt;
	private String validationCode;
	private int version;
	/**
	 * Defaults to "$"; setUnit replaces it only with a non-null, non-empty value.
	 */
	private String unit="$";
	
	/**
	 * Marked transient, so Java serialization skips it; getClientUK refreshes it from clientId on
	 * every read.
	 */
	private transient int ClientUK;
	
	/**
	 * companyId and siteId start at 1, while the other int fields stay at 0 and the reference
	 * fields stay null.
	 */
	public Client() {
		super();
		this.companyId=1;
		this.siteId=1;
	}
	
	
	/**
	 * Returns a fresh default Client whose only change is dataSourceType set to 3.
	 */
	public static Client getCodeDataDataSourceSelector()
	{
		Client out=new Client();
		out.dataSourceType=3;
		return out;
	}
	
	
	public String getApplicationName() {
		return applicationName;
	}
	public String getApplicationRootURL()
	{
		// Rebuilt from scratch on each call and stored in the field. A null protocol or server is
		// concatenated as the text "null".
		applicationRootUrl=getProtocol();
		applicationRootUrl+="://";
		applicationRootUrl+=getClientServer();
		if (getClientServerPort()!=null && getClientServerPort()>0)
		{
			applicationRootUrl+=":"+getClientServerPort();
		}
		if (getApplicationName()!=null && !getApplicationName().isEmpty())
		{
			applicationRootUrl+="/"+getApplicationName();
		}
		return applicationRootUrl;
	}

	/**
	 * Returns the stored field without rebuilding it, so it holds null until set or until a URL
	 * builder runs.
	 */
	public String getApplicationRootUrl() {
		return applicationRootUrl;
	}

	public String getBgImageURL()
	{
		String out="";
		// The background, logo and no-banner image URLs differ only in referenceId (1, 0 and 2),
		// each with referenceType 33.
		out=""+ this.getApplicationRootURL()+"/servlet/PictureServlet?referenceId=1&referenceType=33";
		
		return out;
	}


	public String getClientAdminEmail() {
		return clientAdminEmail;
	}

	public int getClientId() {
		return clientId;
	}

	public String getClientName() {
		return clientName;
	}

	public String getClientServer() {
		return clientServer;
	}

	public Integer getClientServerPort() {
		return clientServerPort;
	}

	/**
	 * Copies clientId into the field before returning it, so any value passed to setClientUK is
	 * replaced on the next read.
	 */
	public int getClientUK() {
		ClientUK=getClientId();
		return ClientUK;
	}


	public int getCompanyId() {
		return companyId;
	}
	
	public int getDataSourceType() {
		return dataSourceType;
	}

	public String getFreshdeskAPIKey() {
		return freshdeskAPIKey;
	}

	public String getFreshdeskAPIPassword() {
		return freshdeskAPIPassword;
	}

	public String getFreshdeskURL() {
		return freshdeskURL;
	}

	public int getIsDataHolder() {
		return isDataHolder;
	}

	public int getIsDefault() {
		return isDefault;
	}

	public String getLogoImageURL()
	{
		String out="";
		out=""+getApplicationRootURL()+"/servlet/PictureServlet?referenceId=0&referenceType=33";		
		return out;
	}
	
	public String getNoBannerImageURL()
	{
		String out="";
		out=""+getApplicationRootURL()+"/servlet/PictureServlet?referenceId=2&referenceType=33";
		
		return out;
	}

	public String getProtocol() {
		return protocol;
	}

	public String getPublicKey() {
		return publicKey;
	}
	
	/**
	 * The same steps as getApplicationRootURL minus the application name, and it also overwrites
	 * applicationRootUrl.
	 */
	public String getServerRootUrl() {
		applicationRootUrl=getProtocol();
		applicationRootUrl+="://";
		applicationRootUrl+=getClientServer();
		if (getClientServerPort()!=null && getClientServerPort()>0)
		{
			applicationRootUrl+=":"+getClientServerPort();
		}
		return applicationRootUrl;
	}


	public String getServicesRoot() {
		// Derived on every call; the servicesRoot field is not read.
		String out=this.getApplicationRootURL();
		out+=("/"+((getUrlExt()==null)?"":(getUrlExt()+"/")));		
		return out;
	}

	public int getSiteId() {
		return siteId;
	}

	public String getStatus() {
		return status;
	}

	public int getTenantId() {
		return tenantId;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public String getUnit() {
		return unit;
	}


	public String getUrlExt() {
		return urlExt;
	}

	public String getValidationCode() {
		return validationCode;
	}

	public int getVersion() {
		return version;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	/**
	 * The stored value lasts only until the next call to getApplicationRootURL, getServerRootUrl
	 * or any URL getter built on them.
	 */
	public void setApplicationRootUrl(String applicationRootUrl) {
		this.applicationRootUrl = applicationRootUrl;
	}

	public void setClientAdminEmail(String clientAdminEmail) {
		this.clientAdminEmail = clientAdminEmail;
	}

	public void setClientId(int clientId) {
		this.clientId = clientId;
	}

	public void setClientName(String clientName) {
		this.clientName = clientName;
	}

	public void setClientServer(String clientServer) {
		this.clientServer = clientServer;
	}

	public void setClientServerPort(Integer clientServerPort) {
		this.clientServerPort = clientServerPort;
	}

	/**
	 * Overwritten by getClientUK, which always returns clientId.
	 */
	public void setClientUK(int clientUK) {
		ClientUK = clientUK;
	}

	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	
	public void setDataSourceType(int dataSourceType) {
		this.dataSourceType = dataSourceType;
	}

	public void setFreshdeskAPIKey(String freshdeskAPIKey) {
		this.freshdeskAPIKey = freshdeskAPIKey;
	}

	public void setFreshdeskAPIPassword(String freshdeskAPIPassword) {
		this.freshdeskAPIPassword = freshdeskAPIPassword;
	}
	

	public void setFreshdeskURL(String freshdeskURL) {
		this.freshdeskURL = freshdeskURL;
	}

	public void setIsDataHolder(int isDataHolder) {
		this.isDataHolder = isDataHolder;
	}

	public void setIsDefault(int isDefault) {
		this.isDefault = isDefault;
	}

	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public void setServicesRoot(String servicesRoot) {
		this.servicesRoot = servicesRoot;
	}

	public void setSiteId(int siteId) {
		this.siteId = siteId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTenantId(int tenantId) {
		this.tenantId = tenantId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public void setUnit(String unit) {
		// A null or empty argument is ignored, so the previous unit ("$" by default) stays.
		if (unit!=null && !unit.equalsIgnoreCase("")) { this.unit = unit; }
	}

	

	public void setUrlExt(String urlExt) {
		this.urlExt = urlExt;
	}

	public void setValidationCode(String validationCode) {
		this.validationCode = validationCode;
	}

	public void setVersion(int version) {
		this.version = version;
	}


	
	
}
